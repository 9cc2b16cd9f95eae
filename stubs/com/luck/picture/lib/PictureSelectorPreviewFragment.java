// Stand-in for PictureSelector (not served by Maven Central): only the members this app calls.
package com.luck.picture.lib;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of chosen files: shows one at a time with "n/total"; a tap shows the next,
 * and a tap on the last closes it. A layout given by the inject listener replaces the default one.
 */
public class PictureSelectorPreviewFragment extends DialogFragment {
    static final String TAG = "PictureSelectorPreviewFragment";
    /** resourceSource passed to OnInjectLayoutResourceListener for the preview screen. */
    public static final int PREVIEW_LAYOUT = 2;

    private ArrayList<LocalMedia> list = new ArrayList<>();
    private int position;
    private ImageEngine imageEngine;
    private IBridgeViewLifecycle viewLifecycle;
    private OnInjectLayoutResourceListener injectLayoutListener;
    private ImageView imageView;
    private TextView counter;

    public static void show(FragmentActivity activity, ArrayList<LocalMedia> list, int position, ImageEngine imageEngine,
                            IBridgeViewLifecycle viewLifecycle, OnInjectLayoutResourceListener injectLayoutListener) {
        PictureSelectorPreviewFragment fragment = new PictureSelectorPreviewFragment();
        fragment.list = list;
        fragment.position = Math.max(0, Math.min(position, list.size() - 1));
        fragment.imageEngine = imageEngine;
        fragment.viewLifecycle = viewLifecycle;
        fragment.injectLayoutListener = injectLayoutListener;
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (list.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = injectLayoutListener == null ? 0
                : injectLayoutListener.getLayoutResourceId(requireContext(), PREVIEW_LAYOUT);
        if (layout != 0) {
            return inflater.inflate(layout, container, false);
        }
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(requireContext());
        counter.setTextColor(Color.WHITE);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Each tap moves to the next file, and a tap on the last one closes the preview;
        // PictureSelector's own preview instead pages through the files by swiping.
        root.setOnClickListener(v -> {
            if (position + 1 < list.size()) {
                position++;
                showCurrent();
            } else {
                dismissAllowingStateLoss();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCurrent();
        if (viewLifecycle != null) {
            viewLifecycle.onViewCreated(this, view, savedInstanceState);
        }
    }

    private void showCurrent() {
        if (imageView == null || list.isEmpty()) {
            return;
        }
        counter.setText((position + 1) + "/" + list.size());
        String path = list.get(position).getAvailablePath();
        if (path == null) {
            imageView.setImageDrawable(null);
        } else if (imageEngine != null) {
            imageEngine.loadImage(requireContext(), path, imageView);
        } else {
            imageView.setImageURI(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
    }

    @Override
    public void onDestroy() {
        if (viewLifecycle != null) {
            viewLifecycle.onDestroy(this);
        }
        super.onDestroy();
    }
}
