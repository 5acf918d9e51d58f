package app.common.currency.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common.CurrencyObject;

import com.pelvevan.uapi.helper.gson.GsonWrapper;

import org.junit.Test;

/**
 * A currency-rate entry ("A" code, "B" rate, as in the default rate list {"A":[{"A":"INR","B":1.0}]})
 * is read into the app's CurrencyObject fields, and a stored CurrencyObject keeps its own keys.
 */
public class CurrencyResponseObjectTest {

    @Test
    public void rateEntryShortKeysFillTheCurrencyObject() {
        CurrencyResponseObject rate = GsonWrapper.getGson().fromJson("{\"A\":\"USD\",\"B\":0.012}", CurrencyResponseObject.class);
        assertEquals("USD", rate.getCurrency());
        assertEquals("0.012", "" + rate.getExchangeRate());

        CurrencyObject saved = GsonWrapper.getGson().fromJson(
                GsonWrapper.getGson().toJson(CurrencyObject.getINRCurrencyObject()), CurrencyObject.class);
        assertEquals("INR", saved.getCurrency());
        assertEquals("1", saved.getExchangeRate());
        assertTrue(GsonWrapper.getGson().toJson(saved).contains("\"exchange_rate\":\"1\""));
    }
}
