package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.AddCash;
import com.bravano.itzswipe.FAQFragment;
import com.bravano.itzswipe.Feedback;
import com.bravano.itzswipe.HomeFragment;
import com.bravano.itzswipe.PricingPolicy;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.ReferAFriend;
import com.bravano.itzswipe.TransactionHistory;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;

/**
 * Drawer list adapter. Position 0 is the profile header. Positions 1 to n show mNavTitles[position
 * - 1] and mIcons[position - 1]. The count comes from the titles alone, so mIcons must be at least
 * as long as mNavTitles.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * This is static so the static replaceFragment and the ViewHolder clicks can reach it. Each
     * new adapter overwrites it, and it must be a FragmentActivity for the fragment casts to
     * succeed.
     */
    static Context mContext;
    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;
    private String name;
    private int profile;
    private String email;
    ObjProfileDetails objProfileDetails;
    /**
     * This is static because the header ViewHolder reads it in its constructor, so the header
     * shows the name from the most recently built adapter.
     */
    static String strName;

    private String mNavTitles[]; // String Array to store the passed titles
    private int mIcons[];       // Int Array to store the passed icon resources

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Creating a ViewHolder which extends the RecyclerView View Holder
        TextView textView;
        TextView txtitemrowimg;
        ImageView imageView;
        /**
         * These two are static, so each new header holder overwrites them and every holder sees
         * the last header's views.
         */
        public static ImageView imgDrawerBackprofile;
        public static ImageView profile;
        TextView Name;
        TextView txtName;
        TextView email;
        TextView button1;
        TextView button2;
        TextView button3;
        LinearLayout linearTransaction;
        LinearLayout linearAddCash;
        LinearLayout linearAddWallet;
        LinearLayout linearadapter;
        /**
         * 1 for item rows, 0 for the header. onBindViewHolder branches on this value, not on the
         * view type.
         */
        int Holderid;
        public ViewHolder(View itemView, int ViewType) {         // Creating ViewHolder Constructor with View and viewType As a parameter
            super(itemView);
            itemView.setOnClickListener(this);

            if (ViewType == TYPE_ITEM) {
                textView = (TextView) itemView.findViewById(R.id.rowText);   // Creating Variables for the TextView widget
                imageView = (ImageView) itemView.findViewById(R.id.rowIcon);
                Holderid = 1;   // setting holder id as 1 as the object being populated are of type item row
                linearadapter = (LinearLayout) itemView.findViewById(R.id.linearadapter);
                txtitemrowimg = (TextView) itemView.findViewById(R.id.itemrowimg);

            }
            else{
                Name = (TextView) itemView.findViewById(R.id.name);         // Creating variables for Name and Email TextViews
                email = (TextView) itemView.findViewById(R.id.email);
                profile = (ImageView) itemView.findViewById(R.id.circleView);
                imgDrawerBackprofile = (ImageView) itemView.findViewById(R.id.imgDrawerBackImg);
                Holderid = 0;                                               // Setting the Holder id = 0 as the holder references the header views
                txtName = (TextView) itemView.findViewById(R.id.txtprofile_personname_Drawar);
                txtName.setText(strName);
                button1 = (TextView) itemView.findViewById(R.id.btn1);
                button2 = (TextView) itemView.findViewById(R.id.btn2);
                button3 = (TextView) itemView.findViewById(R.id.btn3);
                linearTransaction = (LinearLayout) itemView.findViewById(R.id.linearTransaction);
                linearAddCash = (LinearLayout) itemView.findViewById(R.id.linearAddCash);
                linearAddWallet = (LinearLayout) itemView.findViewById(R.id.linearAddWallet);
            }
        }
        @Override
        public void onClick(View v) {
            // The adapter position picks the screen: 1 home, 2 refer, 3 feedback, 4 FAQ, 5
            // pricing. The header at 0 and any later rows do nothing, and this order must match
            // the titles passed in. Only item rows set linearadapter, and position 0 never reaches
            // a case, so it is never read as null here.
            int id = getPosition();
            switch (id) {
                case 1:
                    linearadapter.setBackground(mContext.getResources().getDrawable(R.drawable.textviewbackground));
                    try {
                        // Unlike the other entries, home is committed without a back stack entry.
                        FragmentTransaction tx = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        tx.replace(R.id.contentFrame, new HomeFragment());
                        tx.commit();
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                    break;
                case 2:
                    linearadapter.setBackground(mContext.getResources().getDrawable(R.drawable.textviewbackground));
                    replaceFragment(new ReferAFriend());

                    break;
                case 3:
                    linearadapter.setBackground(mContext.getResources().getDrawable(R.drawable.textviewbackground));
                    replaceFragment(new Feedback());
                    break;
                case 4:
                    linearadapter.setBackground(mContext.getResources().getDrawable(R.drawable.textviewbackground));
                    replaceFragment(new FAQFragment());
                    break;
                case 5:
                    linearadapter.setBackground(mContext.getResources().getDrawable(R.drawable.textviewbackground));
                    replaceFragment(new PricingPolicy());
                    break;
            }
        }
    }

    public MyAdapter(String Titles[], int Icons[],String Name,String Email,int Profile,Context context) {
        mNavTitles = Titles;
        mIcons = Icons;
        name = Name;
        email = Email;
        profile = Profile;
        mContext=context;
        objProfileDetails =  new ObjProfileDetails();
        // A null first or last name is joined as the text "null".
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(mContext,"profile","");
        strName=this.objProfileDetails.firstName + " " + this.objProfileDetails.lastName;
    }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false); //Inflating the layout
            ViewHolder vhItem = new ViewHolder(view, viewType); //Creating ViewHolder and passing the object of type view

            return vhItem; // Returning the created object

        } else if (viewType == TYPE_HEADER) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header,parent,false); //Inflating the layout

            ViewHolder vhHeader = new ViewHolder(view,viewType); //Creating ViewHolder and passing the object of type view

            return vhHeader; //returning the object created


        }
        // Not reached, since getItemViewType only returns TYPE_HEADER or TYPE_ITEM.
        return null;


    }

    //Next we override a method which is called when the item in a row is needed to be displayed, here the int position
// Tells us item at which position is being constructed to be displayed and the holder id of the holder object tell us
// which view type is being created 1 for item row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder.Holderid ==1) {
            // Shift by one for the header, so position 1 shows index 0.
            holder.textView.setText(mNavTitles[position - 1]);                       // Setting the Text with the array of our Titles
            holder.imageView.setImageResource(mIcons[position - 1]);
            //  Setting the image with array of our icons
        }
        else {
            holder.profile.setImageResource(profile);
            // The adapter itself handles these header clicks and dispatches on the view id in
            // onClick.
            holder.Name.setOnClickListener(this);
            holder.Name.setText(name);           // Setting the Name with the name variable
            holder.email.setText(email);         // Setting the email with the email variable
            holder.linearTransaction.setOnClickListener(this);
            holder.linearAddCash.setOnClickListener(this);
            holder.linearAddWallet.setOnClickListener(this);
        }

    }

    // This method returns the number of items present in the list
    @Override
    public int getItemCount() {
        // One extra row for the header, so 5 titles give 6 rows.
        return mNavTitles.length+1; // the number of items in the list will be +1 the titles including the header view.
    }

    // With the following method we check what type of view is being passed
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.name) {
            Log.d("Debug", "Yeee I am Done");
        } else if (id == R.id.linearTransaction) {
            try {
                FragmentTransaction tx = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                // This entry is named "tab", unlike the "drawer" entries added by replaceFragment.
                tx.addToBackStack("tab");
                tx.replace(R.id.contentFrame, new TransactionHistory());
                tx.commit();
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        } else if (id == R.id.linearAddCash) {
            replaceFragment(new AddCash());
        } else if (id == R.id.linearAddWallet) {
            // no action for the wallet entry
        }

    }

    /**
     * Adds the swap to the back stack under "drawer". Any failure is logged and the current
     * fragment stays, for example a context that is not a FragmentActivity or a commit after state
     * is saved.
     */
    public static void replaceFragment(Fragment fragmentNew) {
        try {
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack("drawer");
            transaction.replace(R.id.contentFrame, fragmentNew);
            transaction.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }
}
