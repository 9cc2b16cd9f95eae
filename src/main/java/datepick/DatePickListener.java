package datepick;

/**
 * Told the date picked in a datepicker.DatePicker: the date as text (yyyy-MM-dd) and as numbers,
 * month 1-based.
 */
public abstract class DatePickListener {

    public abstract void onDateSelected(String dateDesc, int year, int month, int day);
}
