/*
 * Builds the rooms-and-guests section from a list of RoomConfig. initializeGuestDetail stores the
 * list, wires the add-room link and draws it; showRooms then throws away every room row and builds
 * it again from the list. Each row's buttons change the RoomConfig they were built for and then
 * call showRooms, so no view is ever patched. Because of this, row labels, remove indexes and
 * child-age spinners always match the list. initializeGuestDetail must run before any click, since
 * showRooms reads roomList.
 */
package app.hotel.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.Constants;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.pelvevan.uapi.v3.hotels.common.RoomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms and guests of the hotel search form: one row per room with adult and child counts and an
 * age for every child. It edits the room list it is given in place, so the search form's request
 * carries the rooms as shown. The limits come from the config (HOTEL_ROOMS, HOTEL_MAX_ADULT,
 * HOTEL_MAX_CHILD), else the defaults in Constants.
 */
public class HotelGuestSelectHandler {

    /**
     * Source of the config values, the inflater, the strings and the spinners' context.
     */
    private BaseDefaultActivity activity;
    private LinearLayout llHotelRooms;
    private TextView tvAddRoom;
    /**
     * Shared with the caller and null until initializeGuestDetail. Every click handler changes
     * this list or its rooms in place.
     */
    private List<RoomConfig> roomList;
    /**
     * Read once, in the constructor, so a later config change only applies to a new handler.
     */
    private int maxRooms, maxAdults, maxChildren;
    /**
     * Labels of the age spinner. Each one must parse as an int, because an age is stored as
     * Integer.valueOf of the label.
     */
    private String[] childAges;

    public HotelGuestSelectHandler(BaseDefaultActivity activity, View view) {
        this.activity = activity;
        llHotelRooms = (LinearLayout) view.findViewById(R.id.llHotelRooms);
        tvAddRoom = (TextView) view.findViewById(R.id.tvAddRoom);
        maxRooms = CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_ROOMS), Constants.HOTEL_ROOMS);
        maxAdults = CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_MAX_ADULT), Constants.HOTEL_MAX_ADULTS);
        maxChildren = CommonUtil.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_MAX_CHILD), Constants.HOTEL_MAX_CHILD);
        // One array backs every spinner and the starting age of each new child.
        childAges = activity.getResources().getStringArray(R.array.hotel_child_age_array);
    }

    public void initializeGuestDetail(List<RoomConfig> roomList) {
        this.roomList = roomList;
        tvAddRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new room starts with two adults, like the default room of the search request.
                RoomConfig room = new RoomConfig(2, 0, new ArrayList<Integer>());
                // The field is read when the click happens, so the room goes into the list passed
                // most recently.
                HotelGuestSelectHandler.this.roomList.add(room);
                showRooms();
            }
        });
        showRooms();
    }

    private void showRooms() {
        // Without clearing first, every redraw would add a second copy of the rows.
        llHotelRooms.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < roomList.size(); i++) {
            llHotelRooms.addView(getRoomView(inflater, i));
        }
        // For example, with maxRooms 4 the link shows for 1 to 3 rooms and is hidden at 4 or more.
        tvAddRoom.setVisibility(roomList.size() < maxRooms ? View.VISIBLE : View.GONE);
    }

    /**
     * index is the room's position when the row is built. It stays correct because every change
     * rebuilds all rows.
     */
    private View getRoomView(LayoutInflater inflater, final int index) {
        final RoomConfig room = roomList.get(index);
        // An empty list keeps the add and remove child handlers and the spinner loop below from
        // dereferencing null.
        if (room.getChildrenAges() == null) {
            room.setChildrenAges(new ArrayList<Integer>());
        }
        // Passing the parent with false gives the row llHotelRooms' layout params, and showRooms
        // adds the row itself.
        View view = inflater.inflate(R.layout.hotel_room_guest_item, llHotelRooms, false);
        ((TextView) view.findViewById(R.id.tvRoomNumber)).setText(activity.getString(R.string.room) + " " + (index + 1));
        ((TextView) view.findViewById(R.id.tvAdultCount)).setText(String.valueOf(room.getAdults()));
        ((TextView) view.findViewById(R.id.tvChildCount)).setText(String.valueOf(room.getChildren()));

        // The first room always stays.
        View tvRemoveRoom = view.findViewById(R.id.tvRemoveRoom);
        // INVISIBLE rather than GONE keeps the space, so every row keeps the same layout.
        tvRemoveRoom.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        tvRemoveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later rooms move down one place and are renumbered by the rebuild. For example,
                // removing index 1 of three rooms turns old Room 3 into index 1, labelled Room 2.
                roomList.remove(index);
                showRooms();
            }
        });

        view.findViewById(R.id.tvAddAdult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At maxAdults the click does nothing; the count never goes above it.
                if (room.getAdults() < maxAdults) {
                    room.setAdults(room.getAdults() + 1);
                    showRooms();
                }
            }
        });
        view.findViewById(R.id.tvSubtractAdult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at HOTEL_MIN_ADULTS.
                if (room.getAdults() > Constants.HOTEL_MIN_ADULTS) {
                    room.setAdults(room.getAdults() - 1);
                    showRooms();
                }
            }
        });
        // Each added child gets the first age of the list until one is picked.
        view.findViewById(R.id.tvAddChild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and the age list grow together, so they stay the same length if they
                // started equal.
                if (room.getChildren() < maxChildren) {
                    room.setChildren(room.getChildren() + 1);
                    room.getChildrenAges().add(Integer.valueOf(childAges[0]));
                    showRooms();
                }
            }
        });
        view.findViewById(R.id.tvSubtractChild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (room.getChildren() > Constants.HOTEL_MIN_CHILD) {
                    room.setChildren(room.getChildren() - 1);
                    // Drops the last age, the one shown by the last spinner.
                    room.getChildrenAges().remove(room.getChildrenAges().size() - 1);
                    showRooms();
                }
            }
        });

        LinearLayout llChildAges = (LinearLayout) view.findViewById(R.id.llChildAges);
        // One spinner is drawn per stored age, in order. The spinners follow the age list, not the
        // child count.
        for (int child = 0; child < room.getChildrenAges().size(); child++) {
            llChildAges.addView(getChildAgeView(room, child));
        }
        return view;
    }

    /**
     * The spinner edits the age at position child of the room's list.
     */
    private View getChildAgeView(final RoomConfig room, final int child) {
        Spinner spinner = new Spinner(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, childAges);
        spinner.setAdapter(adapter);
        spinner.setPrompt(activity.getString(R.string.child_age, child + 1));
        // An age that matches no label gives -1, and the next line turns that into the first
        // label.
        int position = adapter.getPosition(String.valueOf(room.getChildrenAges().get(child)));
        spinner.setSelection(Math.max(position, 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes childAges because the adapter is built from the same array.
                // Nothing is redrawn, so the change only updates the room.
                room.getChildrenAges().set(child, Integer.valueOf(childAges[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }
}
