/*
 * Drives the holiday room-and-date screen: it restores saved travel details, draws one row per
 * room, lets the user edit guests in dialogs, and sends the booking-detail request. The
 * constructor binds the date views, loads the saved details, then builds the room rows. Those
 * rows, the dialogs and the request all share holidayRoomList, whose order matches the row order
 * and the 1-based room numbers shown. Pressing Book validates the date, turns child type numbers
 * into type codes, saves the details to preferences and sends the request. The parsed response
 * decides the next screen: an enquiry form when the total price is 0, otherwise passenger details.
 */
package app.holiday.activity.holidaypassengerdetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.holiday.HolidayCity;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.holiday.holidaypassengerdetails.request.HolidayRoom;
import app.holiday.holidaypassengerdetails.request.HolidayRoomDetailNetworkingRequestObject;
import app.holiday.holidaypassengerdetails.request.TravelDetails;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.FPair;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HolidayRoomDetailHandler implements ResponseParserListener<HolidayRoomBookingDetailResponse> {
    /**
     * Rebuilt each time the child-type dialog opens, from childAgeDialogArray.
     */
    private ArrayAdapter<String> childAgeAdapter;
    /**
     * Display labels for the child types. A chosen type is stored as a 1-based number, so type n
     * is shown as entry n-1.
     */
    private String[] childAgeDialogArray = new String[4];
    /**
     * Child type codes, replaced from a resource array in initializeGuestDetail. The same 1-based
     * type number indexes it, so type 2 maps to entry 1.
     */
    private String[] childTypeArray = new String[4];
    /**
     * Stays null until a date is restored or picked; the Book button refuses to proceed while it
     * is null.
     */
    private Calendar travelCalendar;
    /**
     * A snapshot of the list size, taken in initializeGuestDetail and read only when the rows are
     * first built.
     */
    private int noOfRooms = 1;
    /**
     * Room list shared by the rows, the guest dialogs and the request. Entry i backs the row
     * labelled i+1.
     */
    private ArrayList<HolidayRoom> holidayRoomList = new ArrayList<>();
    private HolidayRoomDetailActivity activity;

    LinearLayout lvCheckIn;
    TextView tvCheckInDay, tvCheckInDate, tvCheckInYear;
    Button bBook;
    LinearLayout lvRooms, llAddRoom;
    /**
     * Saved to preferences under HOLIDAY_TRAVEL_DETAIL whenever the date is picked or Book
     * succeeds, and restored from there at startup.
     */
    private TravelDetails travelDetails;

    public HolidayRoomDetailHandler(HolidayRoomDetailActivity activity) {
        this.activity = activity;
        // The views must be bound first, because loadFromPreference writes the date into them.
        bindViews();
        // loadFromPreference always leaves travelDetails non-null, which the next line depends on.
        loadFromPreference();
        initializeGuestDetail(travelDetails.getRoomList());
    }

    private void bindViews() {
        lvCheckIn = (LinearLayout) activity.findViewById(R.id.lvCheckIn);
        tvCheckInDate = (TextView) activity.findViewById(R.id.tvHolidayCheckInDate);
        tvCheckInDay = (TextView) activity.findViewById(R.id.tvHolidayCheckInDay);
        tvCheckInYear = (TextView) activity.findViewById(R.id.tvHolidayCheckInYear);
        bBook = (Button) activity.findViewById(R.id.bBook);
    }

    /**
     * Dates before today, ignoring the time of day, are replaced by the current moment, so a past
     * pick still ends up as today. The chosen date is then shown, written into travelDetails as
     * dd/MM/yyyy, and saved at once.
     */
    public void setpickedHolidayCheckOutDate(long milliSeconds) {
        Calendar calendar = DateUtil.getCalendarFromTimeInMills(milliSeconds);
        Calendar presentDate = Calendar.getInstance();
        if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(calendar, presentDate, true)) {
            travelCalendar = presentDate;
        } else {
            travelCalendar = calendar;
        }
        setHolidayTravelDate(travelCalendar);
        travelDetails.setTravelDate(
                DateUtil.getDateStringFromTimeStamp(travelCalendar.getTimeInMillis(), "dd/MM/yyyy"));
        PreferenceManagerHelper.putObject(activity, PreferenceKey.HOLIDAY_TRAVEL_DETAIL, travelDetails);
    }

    private void loadCalendarPickerView() {

        // Opens the calendar for a holiday departure date, passing the package id and today as the
        // last travel date.
        Intent calendarIntent = new Intent(activity, CalendarPickerActivity.class);
        calendarIntent.putExtra("TravelTypeDate",
                CalendarPickerActivity.TravelDateType.HOLIDAY_DEPARTURE_DATE.name());
        calendarIntent.putExtra("lastTravelDate", Calendar.getInstance());
        calendarIntent.putExtra(Constants.PACKAGE_ID, activity.packageId);
        // Android hands request code 830 back to the activity together with the picker's result.
        activity.startActivityForResult(calendarIntent, 830);

    }

    View.OnClickListener checkinOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadCalendarPickerView();
        }
    };

    /**
     * Replaces the shared room list, so the rows are drawn from exactly this list. The dialog
     * labels are built by looking up each resource entry as an enum constant name. valueOf throws
     * for an unknown name, and more than four entries would overflow childAgeDialogArray.
     */
    public void initializeGuestDetail(ArrayList<HolidayRoom> roomList) {
        this.holidayRoomList = roomList;
        noOfRooms = holidayRoomList.size();
        childTypeArray = this.activity.getResources().getStringArray(R.array.holiday_child_type_array);
        for (int i = 0; i < childTypeArray.length; i++) {
            this.childAgeDialogArray[i] = this.activity
                    .getString(HOLIDAY_CHILD_TYPE.valueOf(childTypeArray[i]).stringResourceId);
        }
        initializeUIElement();
    }

    /**
     * Links each child type code to the label resource shown in the dialogs.
     */
    public enum HOLIDAY_CHILD_TYPE {
        INFANT(R.string.holiday_infant), SMALL_CHILD(R.string.holiday_child), CHILD_WITHOUT_BED(
                R.string.holiday_child_without_bed), EXTRA_CHILD(R.string.holiday_child_with_bed);

        public int stringResourceId;

        HOLIDAY_CHILD_TYPE(int stringResourceId) {
            this.stringResourceId = stringResourceId;
        }
    }

    private void setHolidayTravelDate(Calendar calendar) {
        // These two calls undo the red "select date" styling that loadFromPreference applies when
        // nothing is saved.
        tvCheckInDate.setBackgroundResource(R.color.background);
        tvCheckInDate.setTextColor(activity.getResources().getColor(R.color.black));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-based index into
        // DateUtil.days. MONTH is already 0-based.
        tvCheckInDay.setText(DateUtil.days[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        tvCheckInDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + " "
                + DateUtil.month[calendar.get(Calendar.MONTH)].toUpperCase());
        tvCheckInYear.setText(DateUtil.days[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ", " + calendar.get(Calendar.YEAR));
    }

    private void applyClickListeners() {
        lvCheckIn.setOnClickListener(checkinOnClickListener);
        bBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (travelCalendar == null) {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.choose_travel_date));
                    return;
                }
                // Builds the earliest date allowed: today with the hour set to 0, plus the stored
                // limit in days (7 is passed as the fallback). With 7, that adds 7 × 86,400,000 =
                // 604,800,000 ms.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.setTimeInMillis(calendar.getTimeInMillis()
                        + CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOLIDAY_START_DATE_LIMIT), 7) * 24L * 60
                        * 60 * 1000);
                // If the chosen date falls before that limit, a message names the earliest allowed
                // date and nothing is sent.
                if (travelCalendar.getTimeInMillis() < calendar.getTimeInMillis()) {
                    UIUtilities.showSnackBar(activity,
                            activity.getString(R.string.please_choose_a_date_after, DateUtil.formatDateWithoutYear(calendar)));
                    return;
                }
                // Child type numbers are 1-based, so a child stored as 3 becomes
                // childTypeArray[2]. The codes go into each room's childInfo before the list is
                // saved and sent.
                for (HolidayRoom room : holidayRoomList) {
                    ArrayList<String> childInfo = new ArrayList<>();
                    for (int i = 0; i < room.getChildren().size(); i++)
                        childInfo.add(childTypeArray[room.getChildren().get(i) - 1]);
                    room.setChildInfo(childInfo);
                }
                travelDetails.setTravelDate(DateUtil.getDateStringFromTimeStamp(travelCalendar.getTimeInMillis(),
                        "dd/MM/yyyy"));
                // The updated rooms and date are saved to preferences before the request, so they
                // are kept even if the request fails.
                travelDetails.setRoomList(holidayRoomList);
                PreferenceManagerHelper.putObject(activity, PreferenceKey.HOLIDAY_TRAVEL_DETAIL, travelDetails);
                executeTravelDetailRequest(travelDetails);

            }
        });

    }

    private void initializeUIElement() {

        // Book and the date row are wired here, so these listeners are set again each time
        // initializeGuestDetail runs.
        applyClickListeners();

        llAddRoom = (LinearLayout) activity.findViewById(R.id.llAddRoom);

        lvRooms = (LinearLayout) activity.findViewById(R.id.llRoomsLayout);
        // Clearing first lets this method redraw the rows from the list without leaving stale ones
        // behind.
        lvRooms.removeAllViews();

        int count = 0;
        if (noOfRooms > 0) {
            // count is a 1-based room number: it labels the row, and count-1 indexes the list.
            while (count < noOfRooms) {
                count++;
                View roomLayout = getRoomLayout(count);
                if (count == 1) {
                    // The first room has no remove icon, so at least one room always stays.
                    roomLayout.findViewById(R.id.tvRoomCrossIcon).setVisibility(View.INVISIBLE);
                }
                ((TextView) roomLayout.findViewById(R.id.tvHolidayRoomCount)).setText(count + "");
                ((TextView) roomLayout.findViewById(R.id.tvHolidayAdultCount))
                        .setText(holidayRoomList.get(count - 1).getAdults() + "");
                ((TextView) roomLayout.findViewById(R.id.tvHolidayChildCount))
                        .setText(holidayRoomList.get(count - 1).getChildren().size() + "");
                lvRooms.addView(roomLayout);
            }

        } else {
            // An empty list still gets one row. A matching room with 2 adults, 0 children and an
            // empty child list is added, keeping the list and the rows in step.
            View roomLayout = getRoomLayout(1);
            roomLayout.findViewById(R.id.tvRoomCrossIcon).setVisibility(View.INVISIBLE);
            lvRooms.addView(roomLayout);
            HolidayRoom room = new HolidayRoom();
            room.setAdults(2);
            room.setChild(0);
            room.setChildren(new ArrayList<Integer>());
            holidayRoomList.add(room);
        }

        llAddRoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Allows at most five rooms. A null view together with the next number (size+1)
                // tells the dialog to create a new room instead of editing one.
                if (holidayRoomList.size() < 5) {
                    roomDialog(null, holidayRoomList.size() + 1);
                } else {
                    UIUtilities.showSnackBar(activity, activity.getString(R.string.cannot_book_more_room));
                }
            }
        });
        // Shows or hides the add-room row to match the size of the list.
        setAddRoomVisibility();
    }

    /**
     * Hides the add-room row once five rooms exist and shows it again after a room is removed.
     */
    private void setAddRoomVisibility() {
        if (holidayRoomList.size() >= 5) {
            llAddRoom.setVisibility(View.GONE);
        } else {
            llAddRoom.setVisibility(View.VISIBLE);
        }
    }

    private View getRoomLayout(int count) {
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.holiday_single_room_input, null);
        // The tag holds the room's 1-based number. Removal rewrites it, so tapping a row always
        // opens the dialog for its current position.
        v.setTag(count);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomDialog(v, (Integer) v.getTag());
            }
        });

        TextView tvRemove = (TextView) v.findViewById(R.id.tvRoomCrossIcon);
        // Links the remove icon to its row view and room number, so one click handler can find
        // both.
        tvRemove.setTag(new FPair(v, count));
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FPair pair = (FPair) v.getTag();
                // Renumber the rooms that follow the removed one
                for (int i = (Integer) pair.second; i < lvRooms.getChildCount(); i++) {
                    View child = lvRooms.getChildAt(i);
                    ((TextView) child.findViewById(R.id.tvHolidayRoomCount)).setText(i + "");
                    child.setTag(i);
                    ((TextView) child.findViewById(R.id.tvRoomCrossIcon)).setTag(new FPair(child, i));
                }
                holidayRoomList.remove((Integer) pair.second - 1);
                lvRooms.removeView((View) pair.first);
                setAddRoomVisibility();
            }
        });

        return v;
    }

    /**
     * Edits room number index, or creates it when view is null. The builder's defaults (2 adults,
     * child types unset and tagged -1) stay only for a new room, because setRoomDetailValue
     * overwrites them for an existing one.
     */
    public void roomDialog(final View view, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View roomDetailLayout = inflater.inflate(R.layout.single_room_detail, null);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity,
                activity.getString(R.string.select_guest_for_room, index + ""))).setView(roomDetailLayout);

        final TextView tvAdultCount = (TextView) roomDetailLayout.findViewById(R.id.tvAdultCount);
        final TextView tvChildCount = (TextView) roomDetailLayout.findViewById(R.id.tvChildCount);
        final TextView tvChildOneAge = (TextView) roomDetailLayout.findViewById(R.id.tvChildOneAge);
        final TextView tvChildTwoAge = (TextView) roomDetailLayout.findViewById(R.id.tvChildTwoAge);
        tvAdultCount.setText("2");
        tvChildOneAge.setText(R.string.child_one_type);
        tvChildTwoAge.setText(R.string.child_two_type);
        // A tag of -1 means no child type has been chosen. checkRoomDetail rejects the dialog
        // while a visible child field still holds it.
        tvChildOneAge.setTag(-1);
        tvChildTwoAge.setTag(-1);

        setRoomDetailValue(tvChildOneAge, tvChildTwoAge, tvAdultCount, tvChildCount, index);
        setAdultListner(roomDetailLayout, tvAdultCount);
        setChildListner(roomDetailLayout, tvChildOneAge, tvChildTwoAge, tvChildCount);

        // The positive button gets no listener here. Its real listener is set in onShow, so that a
        // failed check can keep the dialog open.
        builder.setPositiveButton(activity.getString(R.string.set), null);

        builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alertDialog = builder.create();
        setDialogShowListner(alertDialog, tvChildOneAge, tvChildTwoAge, tvChildCount, tvAdultCount, view, index);
        alertDialog.show();
    }

    /**
     * Sets the adult listner.
     *
     * @param roomDetailLayout the room detail layout
     * @param tvAdultCount     the tv adult count
     */
    private void setAdultListner(View roomDetailLayout, final TextView tvAdultCount) {
        roomDetailLayout.findViewById(R.id.tvAddAdult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.parseInt(tvAdultCount.getText().toString()) < 3)
                    tvAdultCount.setText(
                            "" + (CommonUtil.parseInt(tvAdultCount.getText().toString()) + 1));
            }
        });
        roomDetailLayout.findViewById(R.id.tvSubtractAdult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.parseInt(tvAdultCount.getText().toString()) > 1)
                    tvAdultCount.setText(
                            "" + (CommonUtil.parseInt(tvAdultCount.getText().toString()) - 1));
            }
        });
    }

    /**
     * Sets the child listner.
     *
     * @param roomDetailLayout the room detail layout
     * @param tvChildOneAge    the tv child one age
     * @param tvChildTwoAge    the tv child two age
     * @param tvChildCount     the tv child count
     */
    private void setChildListner(View roomDetailLayout, final TextView tvChildOneAge, final TextView tvChildTwoAge,
                                 final TextView tvChildCount) {
        roomDetailLayout.findViewById(R.id.tvAddChild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.parseInt(tvChildCount.getText().toString()) < 2)
                    tvChildCount.setText(
                            "" + (CommonUtil.parseInt(tvChildCount.getText().toString()) + 1));
                // Both fields are hidden first, and the switch then shows as many as the new
                // count, so lowering 2 to 1 hides the second field.
                tvChildOneAge.setVisibility(View.GONE);
                tvChildTwoAge.setVisibility(View.GONE);
                switch (CommonUtil.parseInt(tvChildCount.getText().toString())) {
                    case 1 :
                        tvChildOneAge.setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        tvChildOneAge.setVisibility(View.VISIBLE);
                        tvChildTwoAge.setVisibility(View.VISIBLE);
                        break;
                    case 0 :
                    default :
                        break;
                }
            }
        });
        roomDetailLayout.findViewById(R.id.tvSubtractChild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.parseInt(tvChildCount.getText().toString()) > 0)
                    tvChildCount.setText(
                            "" + (CommonUtil.parseInt(tvChildCount.getText().toString()) - 1));
                tvChildOneAge.setVisibility(View.GONE);
                tvChildTwoAge.setVisibility(View.GONE);
                switch (CommonUtil.parseInt(tvChildCount.getText().toString())) {
                    case 1 :
                        tvChildOneAge.setVisibility(View.VISIBLE);
                        break;
                    case 2 :
                        tvChildOneAge.setVisibility(View.VISIBLE);
                        tvChildTwoAge.setVisibility(View.VISIBLE);
                        break;
                    case 0 :
                    default :
                        break;
                }
            }
        });
        tvChildOneAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childAgeDialog(tvChildOneAge, 1);
            }
        });
        tvChildTwoAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childAgeDialog(tvChildTwoAge, 2);
            }
        });
    }

    /**
     * Sets the dialog show listner.
     *
     * @param alertDialog    the alert dialog
     * @param tvChildOneAge  the tv child one age
     * @param tvChildTwoAge  the tv child two age
     * @param tvChildCount   the tv child count
     * @param tvAdultCount   the tv adult count
     * @param view           the view
     * @param index          the index
     */
    private void setDialogShowListner(final AlertDialog alertDialog, final TextView tvChildOneAge, final TextView tvChildTwoAge,
                                      final TextView tvChildCount, final TextView tvAdultCount, final View view, final int index) {
        // Overriding positive button listener
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface doi) {
                // Recolours the platform title divider. If the id lookup finds nothing,
                // findViewById returns null, and the exception is caught so the dialog still
                // opens.
                try {
                    // So first get the title divider:
                    int dividerId = activity.getResources().getIdentifier("android:id/titleDivider", null, null);
                    // Now get it as a view object:
                    View titleDivider = alertDialog.findViewById(dividerId);
                    // And change the background color:
                    titleDivider.setBackgroundColor(activity.getResources().getColor(R.color.new_bottle_green));
                } catch (Exception e) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkRoomDetail(tvChildOneAge, tvChildTwoAge, tvChildCount, tvAdultCount, view, index))
                                alertDialog.dismiss();
                        }
                    });
                } finally {
                    // The finally block installs the checking listener on both paths, replacing
                    // any listener set in the catch block.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkRoomDetail(tvChildOneAge, tvChildTwoAge, tvChildCount, tvAdultCount, view, index))
                                alertDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the room detail value.
     *
     * @param tvChildOneAge the tv child one age
     * @param tvChildTwoAge the tv child two age
     * @param tvAdultCount  the tv adult count
     * @param tvChildCount  the tv child count
     * @param index         the index
     */
    private void setRoomDetailValue(TextView tvChildOneAge, TextView tvChildTwoAge, TextView tvAdultCount, TextView tvChildCount,
                                    int index) {
        if (index <= holidayRoomList.size()) {
            HolidayRoom room = holidayRoomList.get(index - 1);
            tvAdultCount.setText("" + room.getAdults());
            tvChildCount.setText("" + room.getChildren().size());
            // Case 2 fills the second child and then falls through to fill the first. Stored type
            // n is shown as childAgeDialogArray[n-1] and kept as the field's tag.
            switch (room.getChildren().size()) {
                case 2 :
                    tvChildTwoAge.setVisibility(View.VISIBLE);
                    tvChildTwoAge.setText(childAgeDialogArray[room.getChildren().get(1) - 1]);
                    tvChildTwoAge.setTag(room.getChildren().get(1));
                case 1 :
                    tvChildOneAge.setVisibility(View.VISIBLE);
                    tvChildOneAge.setText(childAgeDialogArray[room.getChildren().get(0) - 1] + "");
                    tvChildOneAge.setTag(room.getChildren().get(0));
                    break;
                case 0 :
                default :
                    break;
            }
        }
    }

    /**
     * Check room detail.
     *
     * @param tvChildOneAge the tv child one age
     * @param tvChildTwoAge the tv child two age
     * @param tvChildCount  the tv child count
     * @param tvAdultCount  the tv adult count
     * @param view          the view
     * @param index         the index
     * @return true, if successful
     */
    private boolean checkRoomDetail(TextView tvChildOneAge, TextView tvChildTwoAge, TextView tvChildCount, TextView tvAdultCount,
                                    View view, int index) {
        if ((tvChildOneAge.getVisibility() == View.VISIBLE) && (tvChildOneAge.getTag().equals(-1))
                || (tvChildTwoAge.getVisibility() == View.VISIBLE) && (tvChildTwoAge.getTag().equals(-1))) {
            UIUtilities.showToast(activity, activity.getString(R.string.fill_child_type));
            return false;
        }
        if (view == null) {
            // A new room gets a row numbered index, added after the existing rows. Its HolidayRoom
            // is appended to the list, so list position and row number stay matched.
            View noroom = getRoomLayout(index);
            ((TextView) noroom.findViewById(R.id.tvHolidayChildCount)).setText(tvChildCount.getText().toString());
            ((TextView) noroom.findViewById(R.id.tvHolidayAdultCount)).setText(tvAdultCount.getText().toString());
            ((TextView) noroom.findViewById(R.id.tvHolidayRoomCount)).setText(index + "");
            lvRooms.addView(noroom);
            HolidayRoom room = new HolidayRoom();
            room.setAdults(CommonUtil.parseInt(tvAdultCount.getText().toString()));
            room.setChild(CommonUtil.parseInt(tvChildCount.getText().toString()));
            ArrayList<Integer> childrenList = new ArrayList<>();
            // Types are taken only from visible fields with a chosen tag, in the order child one
            // then child two.
            if (tvChildOneAge.getVisibility() == View.VISIBLE && !tvChildOneAge.getTag().equals(-1))
                childrenList.add((Integer) tvChildOneAge.getTag());
            if (tvChildTwoAge.getVisibility() == View.VISIBLE && !tvChildTwoAge.getTag().equals(-1))
                childrenList.add((Integer) tvChildTwoAge.getTag());
            room.setChildren(childrenList);
            holidayRoomList.add(room);
            setAddRoomVisibility();
        } else {
            ((TextView) view.findViewById(R.id.tvHolidayChildCount)).setText(tvChildCount.getText().toString());
            ((TextView) view.findViewById(R.id.tvHolidayAdultCount)).setText(tvAdultCount.getText().toString());
            ((TextView) view.findViewById(R.id.tvHolidayRoomCount)).setText(index + "");
            // For an existing room, the row and the room at index-1 are updated in place. The
            // room's own children list is cleared and refilled instead of being replaced.
            HolidayRoom room = holidayRoomList.get(index - 1);
            room.setAdults(CommonUtil.parseInt(tvAdultCount.getText().toString()));
            room.setChild(CommonUtil.parseInt(tvChildCount.getText().toString()));
            List<Integer> childrens = room.getChildren();
            childrens.clear();
            if (tvChildOneAge.getVisibility() == View.VISIBLE && !tvChildOneAge.getTag().equals(-1))
                childrens.add((Integer) tvChildOneAge.getTag());
            if (tvChildTwoAge.getVisibility() == View.VISIBLE && !tvChildTwoAge.getTag().equals(-1))
                childrens.add((Integer) tvChildTwoAge.getTag());
        }
        return true;
    }

    /**
     * Dialog displayed for selecting child age.
     */
    protected void childAgeDialog(final TextView tv, Integer childIndex) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        childAgeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, childAgeDialogArray);
        builder.setCustomTitle(
                UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.select_child_type, childIndex + "")))
                .setAdapter(childAgeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv.setText(childAgeDialogArray[which]);
                        tv.setTag(which + 1);
                    }
                });
        UIUtilities.showDialogWithGreenDivider(activity, builder);
        builder.setCancelable(true);
    }

    /**
     * Restores the saved details. A saved date before today is moved to today, and the restored
     * date becomes travelCalendar and is shown.
     */
    public void loadFromPreference() {
        travelDetails = PreferenceManagerHelper.getObject(activity, PreferenceKey.HOLIDAY_TRAVEL_DETAIL, TravelDetails.class);

        if (travelDetails != null) {
            if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(
                    DateUtil.extractTimeFromTimeStamp(travelDetails.getTravelDate(), "dd/MM/yyyy").getTime(),
                    System.currentTimeMillis(), true)) {
                travelDetails.setTravelDate(
                        DateUtil.getDateStringFromTimeStamp(System.currentTimeMillis(), "dd/MM/yyyy"));
            }
            // The saved room list replaces the field, so the rows drawn next come from the saved
            // rooms.
            holidayRoomList = travelDetails.getRoomList();
            travelCalendar = DateUtil.extractCalendarFromViaApi(travelDetails.getTravelDate(), "dd/MM/yyyy");
            setHolidayTravelDate(travelCalendar);
        } else {
            // With nothing saved, the date area shows a red "select date" prompt and
            // travelCalendar stays null. An empty list gets one room with 2 adults, so there is
            // always a first room.
            travelDetails = new TravelDetails();
            tvCheckInDay.setText("");
            tvCheckInDate.setText(R.string.select_date);
            tvCheckInDate.setBackgroundResource(R.drawable.holiday_date_border);
            tvCheckInDate.setTextColor(activity.getResources().getColor(R.color.new_via_red));
            if (ListUtil.isEmpty(holidayRoomList)) {
                HolidayRoom room = new HolidayRoom();
                room.setAdults(2);
                holidayRoomList.add(room);
            }
            travelDetails.setRoomList(holidayRoomList);

        }
    }

    /**
     * Sends the package id and the travel details as JSON. Passing this handler as the listener
     * makes the parsed response arrive in onEndParsingResponse.
     */
    private void executeTravelDetailRequest(TravelDetails travelDetails) {
        HttpRequestTask httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_BOOKING_DETAIL, activity, this,
                "");
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(
                new HolidayRoomDetailNetworkingRequestObject(activity.packageId, travelDetails.getJSON()));
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(HolidayRoomBookingDetailResponse holidayRoomBookingDetailResponse) {

        // A null response leaves the user on this screen with nothing changed.
        if (holidayRoomBookingDetailResponse == null) {
            return;
        }
        // A total price of 0 sends the user to the enquiry form instead of the passenger-details
        // booking.
        if (holidayRoomBookingDetailResponse.getTotalPrice() == 0) {
            startSendEnqueryActivity(holidayRoomBookingDetailResponse);
        } else {
            startHolidayPassengerDetailActivity(holidayRoomBookingDetailResponse);
        }
    }

    private void startSendEnqueryActivity(HolidayRoomBookingDetailResponse roomBookingDetailResponse) {
        // The enquiry receives a source city built from empty strings, along with guest and room
        // counts taken from the current room list and sent as strings.
        HolidayCity sourceCity = new HolidayCity("", "", "", true);
        Intent sendEnqueryIntent = new Intent(activity, HolidaySendEnqueryActivity.class);
        sendEnqueryIntent.putExtra("CITY_RESULT", sourceCity.getJSON());
        sendEnqueryIntent.putExtra(Constants.PACKAGE_NAME, roomBookingDetailResponse.getPackageData().getPackageName());
        sendEnqueryIntent.putExtra(Constants.PACKAGE_ID, roomBookingDetailResponse.getPackageData().getPackageId());
        sendEnqueryIntent.putExtra(Constants.TOTAL_ADULT, TravelDetails.getTotalAdult(holidayRoomList) + "");
        sendEnqueryIntent.putExtra(Constants.TOTAL_CHILD, TravelDetails.getTotalChild(holidayRoomList) + "");
        sendEnqueryIntent.putExtra(Constants.NUMBER_OF_ROOM, holidayRoomList.size() + "");
        activity.startActivity(sendEnqueryIntent);
    }

    private void startHolidayPassengerDetailActivity(HolidayRoomBookingDetailResponse holidayRoomBookingDetailResponse) {
        // Saves the source city and the travel date in milliseconds for event tracking. The
        // destination is saved as empty and the end date as 0.
        PreferenceManagerHelper.putString(activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER,
                holidayRoomBookingDetailResponse.getPackageData().getSourceCityName());
        PreferenceManagerHelper.putString(activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, "");
        PreferenceManagerHelper.putLong(activity, PreferenceKey.DATE_FROM_EVENT_TRACKER,
                DateUtil.getPassportExpiryDateFromString(travelDetails.getTravelDate()).getTime());
        PreferenceManagerHelper.putLong(activity, PreferenceKey.DATE_TO_EVENT_TRACKER, 0L);

        Intent bookingIntent = new Intent(activity, HolidayPassengerDetailActivity.class);
        // Passes the response and the travel details on as JSON strings.
        bookingIntent.putExtra(Constants.HOLIDAY_ROOM_DETAILS, holidayRoomBookingDetailResponse.getJSON());
        bookingIntent.putExtra(Constants.TRAVEL_DETAIL, travelDetails.getJSON());
        activity.startActivity(bookingIntent);

    }

    /**
     * Pressing OK on the invalid-package alert leaves through the activity's back navigation.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.onBackPressed();
        }
    };

    /**
     * Warns that the package is invalid. Its OK button runs okClickListener.
     */
    public void showAlertDialog() {
        UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.invalid_package_title),
                activity.getString(R.string.invalid_package_msg), activity.getString(R.string.dialog_button_Ok), okClickListener,
                false);
    }
}
