/*
 * Card row for one account or wallet, built in code. The constructor inflates the layout into the
 * view, looks up its label and value TextViews, then applies a Roboto Light typeface loaded from
 * assets. Each setter updates its TextView and stores the string, and the matching getter returns
 * the stored copy. hookup must run before initAndSetFont, which dereferences the looked-up views.
 */
package com.bravano.itzswipe.View;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravano.itzswipe.R;

public class ManageAccountView extends LinearLayout {
    View mView;
    TextView txtDesc, txtDescription, txtCardType, txtCard, txtExpiryDate, txtExpiry,
            txtserial, txtserialid, txtBalance, txtbal, txtname;
    String strDescription, strCard, strExpiry, strbal, strserial, strNameWallet;
    Context mContext;

    public void setStrNameWallet(String strNameWallet) {
        this.txtname.setText(strNameWallet);
        this.strNameWallet = strNameWallet;
    }

    public ManageAccountView(Context context) {
        super(context);
        mContext = context;
        hookup();
        initAndSetFont();
    }

    /**
     * View.inflate with a root returns that root, so mView is this view itself and the lookups
     * search its newly added children.
     */
    private void hookup() {
        mView = View.inflate(mContext, R.layout.sinagle_manage_ac_new, this);
        txtDesc = mView.findViewById(R.id.txt_Desc);
        txtDescription = mView.findViewById(R.id.txt_Description);
        txtCardType = mView.findViewById(R.id.txt_card_type);
        txtCard = mView.findViewById(R.id.txt_card);
        txtExpiryDate = mView.findViewById(R.id.txt_Expiry_date);
        txtExpiry = mView.findViewById(R.id.txt_Expiry);
        txtBalance = mView.findViewById(R.id.txt_card_balance);
        txtbal = mView.findViewById(R.id.txt_balance);
        txtserial = mView.findViewById(R.id.txt_serial);
        txtserialid = mView.findViewById(R.id.txt_serial_id);
        txtname = mView.findViewById(R.id.txtWalletName);

    }

    /**
     * Writes to the txt_serial view. The txt_serial_id view only receives a typeface in this
     * class.
     */
    public void setStrserial(String strserial) {
        this.txtserial.setText(strserial);
        this.strserial = strserial;
    }


    public void setstrDescription(String strDescription) {
        this.txtDescription.setText(strDescription);
        this.strDescription = strDescription;
    }

    public void setStrCard(String strCard) {
        this.txtCard.setText(strCard);
        this.strCard = strCard;
    }

    public void setStrExpiry(String strExpiry) {
        this.txtExpiry.setText(strExpiry);
        this.strExpiry = strExpiry;
    }

    /**
     * Writes to the txt_balance view. The txt_card_balance view (txtBalance) gets no text here.
     */
    public void setStrbal(String strbal) {
        this.txtbal.setText(strbal);
        this.strbal = strbal;
    }

    /**
     * Creates a new Typeface from assets for every row instance. txtBalance and txtbal are not set
     * here and keep the layout's font.
     */
    private void initAndSetFont() {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/Roboto-Light.ttf");
        txtDesc.setTypeface(typeface);
        txtDescription.setTypeface(typeface);
        txtCardType.setTypeface(typeface);
        txtCard.setTypeface(typeface);
        txtExpiryDate.setTypeface(typeface);
        txtExpiry.setTypeface(typeface);
        txtserial.setTypeface(typeface);
        txtserialid.setTypeface(typeface);
        txtname.setTypeface(typeface);

    }

    /**
     * Each getter returns the last string passed to its setter, or null if that setter never ran.
     */
    public String getStrCard() {
        return strCard;
    }

    public String getStrExpiry() {
        return strExpiry;
    }

    public String getStrNameWallet() {
        return strNameWallet;
    }

    public String getStrbal() {
        return strbal;
    }

    public String getStrserial() {
        return strserial;
    }

    public String getstrDescription() {
        return strDescription;
    }

}
