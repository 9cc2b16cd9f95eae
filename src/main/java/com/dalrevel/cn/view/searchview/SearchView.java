package com.dalrevel.cn.view.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar of the DApp search screen: a back button, the query field and a search button. The
 * screen hears the back click and the query searched (search button or the keyboard's search key).
 */
public class SearchView extends LinearLayout {

    /** Told when the back button is clicked. */
    public interface OnClickBack {
        void onClickBack();
    }

    /** Told the trimmed query when a search is asked for. */
    public interface OnClickSearch {
        void onClickSearch(String text);
    }

    private final TextView backView;
    private final EditText queryView;
    private final TextView searchView;
    private OnClickBack onClickBack;
    private OnClickSearch onClickSearch;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("<");
        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView = new TextView(context);
        searchView.setText(android.R.string.search_go);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(queryView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(searchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        backView.setOnClickListener(v -> {
            if (onClickBack != null) {
                onClickBack.onClickBack();
            }
        });
        searchView.setOnClickListener(v -> search());
        queryView.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
    }

    public void setOnClickBack(OnClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    public void setOnClickSearch(OnClickSearch onClickSearch) {
        this.onClickSearch = onClickSearch;
    }

    /** The query as typed. */
    public String getText() {
        return queryView.getText().toString();
    }

    public void setText(CharSequence text) {
        queryView.setText(text);
    }

    /** Hands the trimmed query to the listener; an empty query is not searched. */
    private void search() {
        String text = queryView.getText().toString().trim();
        if (text.isEmpty() || onClickSearch == null) {
            return;
        }
        onClickSearch.onClickSearch(text);
    }
}
