/*
 * Watches a card-number text field and, after every edit, sets an image view to the drawable for
 * the card brand that the typed text matches. Brand patterns are read from the key-value store
 * through the field's context on each edit. They are tested in a fixed order and the first match
 * wins. An empty field, or text that matches nothing, gets the generic card image.
 */
package app.zenvivel.activity.paymentoption;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;

final class DetectCardType implements TextWatcher {

    private EditText  etcardNo;
    private ImageView tvCardImage;

    DetectCardType(EditText etcardNo, ImageView tvCardImage) {
        this.etcardNo = etcardNo;
        this.tvCardImage = tvCardImage;
    }

    public String getUIDataForTracking() {
        return "test";
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * The first brand to match decides the image, so the order of these checks matters. Only the
     * Visa entry is used as a literal prefix through startsWith; every other entry must match the
     * whole typed string through String.matches.
     */
    @Override public void afterTextChanged(Editable s) {
        // These defaults stay in place for empty text or text that matches no brand.
        int imageResId = R.drawable.credit_debit_card_light;
        int icon = R.string.icon_card_general;

        if (s.length() > 0) {
            String inputString = s.toString();
            if (inputString.startsWith(
                    KeyValueDatabase.getValueFor(etcardNo.getContext(), GKeyValueDatabase.KEY.VISA_CARD_REGEX))) {
                imageResId = R.drawable.visa;
                icon = R.string.icon_visa;
            } else if (inputString.matches(
                    KeyValueDatabase.getValueFor(etcardNo.getContext(), GKeyValueDatabase.KEY.AMEX_CARD_REGEX))) {
                imageResId = R.drawable.amex;
                icon = R.string.icon_amex;
            } else if (inputString.matches(
                    KeyValueDatabase.getValueFor(etcardNo.getContext(), GKeyValueDatabase.KEY.MASTER_CARD_REGEX))) {
                imageResId = R.drawable.mastercard;
                icon = R.string.icon_mastercard;
            } else if (inputString.matches(
                    KeyValueDatabase.getValueFor(etcardNo.getContext(), GKeyValueDatabase.KEY.JCB_CARD_REGEX))) {
                imageResId = R.drawable.jcb;
                icon = R.string.icon_jcb;
            } else if (inputString.matches(
                    KeyValueDatabase.getValueFor(etcardNo.getContext(), GKeyValueDatabase.KEY.RUPAY_CARD_REGEX))) {
                imageResId = R.drawable.rupay;
                icon = R.string.icon_rupay;
            } else if (inputString.matches(KeyValueDatabase.getValueFor(etcardNo.getContext(),
                    GKeyValueDatabase.KEY.MAESTRO_CARD_REGEX))) {
                imageResId = R.drawable.maestro;
                icon = R.string.icon_maestro;
            }
        }
        // The image is set on every edit, so clearing the field brings back the generic card
        // image.
        tvCardImage.setImageResource(imageResId);
    }
}
