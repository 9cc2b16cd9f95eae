/*
 * Bottom sheet for choosing a date range filter: all time, the last 7, 30 or 182 days, or a custom
 * range that reaches the dialog only through setRange. selectMode records the mode and moves the
 * check mark, but nothing is reported until confirm. On confirm, submit turns the mode into start
 * and end strings in yyyy-MM-dd form, passes them to the callback's onReject and dismisses.
 * Tapping the custom slot while no range is stored calls onAccept instead of selecting it.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.GridItemLayout;
import app.callback3.DualActionCallback;
import app.util2.DrawableFactory;

import com.blankj.utilcode.util.ObjectUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.dalrevel.cn.R;
import com.dalrevel.cn.R;

public class TimeFrameDialog extends BaseBindingDialog<GridItemLayout> {

    private int mode = 0;
    /**
     * One day is 86,400,000 ms, held as a long so that products such as 182 days (15,724,800,000
     * ms) stay exact instead of overflowing int.
     */
    private long dayMillis = 24 * 60 * 60 * 1000L;
    private String startDate = "";
    private String endDate = "";
    private DualActionCallback listener;

    public TimeFrameDialog(Context context, DualActionCallback listener){
        super(context);
        this.listener = listener;
    }
    /**
     * Mode 0 sends two empty strings to mean no bound. Modes 1 to 3 count back from the current
     * time: mode 2, for example, uses now minus 30 × 86,400,000 ms as the start and today as the
     * end. Mode 4 changes nothing, so the dates stored by setRange are sent.
     */
    private void submit(){
        String start = startDate;
        String end = endDate;
        if(mode == 0){
            start = "";
            end = "";
        }
        else if(mode == 1){
            start = formatDate(System.currentTimeMillis() - 7L * dayMillis);
            end = formatDate(System.currentTimeMillis());
        }
        else if(mode == 2){
            start = formatDate(System.currentTimeMillis() - 30L * dayMillis);
            end = formatDate(System.currentTimeMillis());
        }
        else if(mode == 3){
            start = formatDate(System.currentTimeMillis() - 182L * dayMillis);
            end = formatDate(System.currentTimeMillis());
        }
        listener.onReject(start, end);
        this.dismiss();
    }

    /**
     * Returns to mode 0, forgets any custom range and restores the placeholder text; clearing
     * tvTimeSlot's selected flag matters because onViewClick reads it to decide whether a custom
     * range exists.
     */
    private void clearSelection(){
        startDate = "";
        endDate = "";
        selectMode(0);
        binding.tvTimeSlot.setText(getContext().getResources().getString(R.string.select_time_slot));
        binding.tvTimeSlot.setSelected(false);
    }

    /**
     * For modes 0 to 4 exactly one of the five check marks is visible, and the custom slot text
     * turns blue only in mode 4.
     */
    private void selectMode(int mode){
        this.mode = mode;
        binding.ivAll.setVisibility(mode==0?View.VISIBLE:View.INVISIBLE);
        binding.iv7Days.setVisibility(mode==1?View.VISIBLE:View.INVISIBLE);
        binding.iv30Days.setVisibility(mode==2?View.VISIBLE:View.INVISIBLE);
        binding.iv6Months.setVisibility(mode==3?View.VISIBLE:View.INVISIBLE);
        binding.ivTimeSlot.setVisibility(mode==4?View.VISIBLE:View.INVISIBLE);
        binding.tvTimeSlot.setTextColor(Color.parseColor(mode==4?"#526CFF":"#99A5B8"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_time_frame;
    }

    @Override
    protected void setupViews() {
        float r = 30f;
        binding.getRoot().setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{ r, r, r, r, 0f, 0f, 0f, 0f }, 0));
        binding.tvReset.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.tvConfirm.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));
        binding.tvTimeSlot.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));
    }

    @Override
    protected void bindListeners() {
        binding.flTimeSlot.setOnClickListener(this);
        binding.flAll.setOnClickListener(this);
        binding.fl7Days.setOnClickListener(this);
        binding.fl30Days.setOnClickListener(this);
        binding.fl6Months.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvTimeSlot.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Preset frames only set targetMode for the shared selectMode call at the end; confirm,
        // reset, close and the slot text do their own work and return early.
        int targetMode = -1;
        if (id == R.id.fl_all) {
            targetMode = 0;
        } else if (id == R.id.fl_7_days) {
            targetMode = 1;
        } else if (id == R.id.fl_30_days) {
            targetMode = 2;
        } else if (id == R.id.fl_6_months) {
            targetMode = 3;
        } else if (id == R.id.fl_time_slot) {
            boolean selected = binding.tvTimeSlot.isSelected();
            if (!selected) {
                // no range chosen yet: behaves like tapping the time slot text
                listener.onAccept();
                return;
            }
            // With a range already stored, tapping the slot frame reselects it as mode 4 without
            // asking the listener for a new one.
            targetMode = 4;
        } else if (id == R.id.tv_time_slot) {
            listener.onAccept();
            return;
        } else if (id == R.id.iv_close) {
            this.dismiss();
            return;
        } else if (id == R.id.tv_confirm) {
            submit();
            return;
        } else if (id == R.id.tv_reset) {
            clearSelection();
            return;
        } else {
            return;
        }
        selectMode(targetMode);
    }

    public void reset(){
        clearSelection();
    }

    /**
     * A range is taken only when both dates are non-empty; otherwise all state stays as it was.
     * For display, dashes become slashes and the two dates are joined by a hyphen, and the
     * selected flag marks the range as present.
     */
    public void setRange(String startDate, String endDate, int startYear, int startMonth,
                         int startDay, int endYear, int endMonth, int endDay){
        if(ObjectUtils.isNotEmpty(startDate) && ObjectUtils.isNotEmpty(endDate)){
            this.startDate = startDate;
            this.endDate = endDate;
            binding.tvTimeSlot.setText(startDate.replace("-", "/") + "-" + endDate.replace("-", "/"));
            binding.tvTimeSlot.setSelected(true);
            selectMode(4);
        }
    }

    /**
     * Uses the default time zone and locale, and builds a new formatter on each call, so no
     * formatter instance is shared between calls.
     */
    public static String formatDate(long timestamp){
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        return fmt.format(new Date(timestamp));
    }
}
