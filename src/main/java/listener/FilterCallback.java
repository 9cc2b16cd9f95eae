package listener;

/** Range picked in dialog.NetworkFilterDialog: both ends as "yyyy-MM-dd", then their year, month, day. */
public interface FilterCallback {

    void onFilterSelected(String startTime, String endTime, int startYear, int startMonth, int startDay,
                          int endYear, int endMonth, int endDay);
}
