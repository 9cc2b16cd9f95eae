package callback;

/** Range picked in dialog.TokenFilterDialog: both ends as "yyyy-MM-dd", then their year, month, day. */
public interface FilterCallback {

    void onFilter(String startTime, String endTime, int startYear, int startMonth, int startDay,
                  int endYear, int endMonth, int endDay);
}
