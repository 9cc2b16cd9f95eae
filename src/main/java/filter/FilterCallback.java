package filter;

/** Range picked in dialog.FilterDialog: both ends as "yyyy-MM-dd", then their year, month, day. */
public interface FilterCallback {

    void onFilterChanged(String startTime, String endTime, int startYear, int startMonth, int startDay,
                         int endYear, int endMonth, int endDay);
}
