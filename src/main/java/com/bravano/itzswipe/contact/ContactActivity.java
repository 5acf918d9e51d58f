/*
 * Runs a contact-us form. On creation it fills a fixed category spinner and requests the country
 * and industry lists, which arrive asynchronously and populate the other two spinners. Spinner
 * listeners copy the selected category, country and industry into string fields, and the industry
 * choice shows or hides the customer and transaction ID inputs. Submitting reads the text fields,
 * validates them in a fixed order, and posts all collected values as JSON with a Basic
 * Authorization header, then shows the server's status text in a dialog whose button clears the
 * form. Both network calls share one progress dialog field and report failures as toasts.
 */
package com.bravano.itzswipe.contact;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import app.zenvivel.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.Adapter.CountryAdapter;
import com.bravano.itzswipe.Adapter.IndustryAdapter;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.model.ContactusResponse;
import com.bravano.itzswipe.model.CountryListResponse;
import com.bravano.itzswipe.model.country_list;
import com.bravano.itzswipe.model.industry_list;
import com.bravano.itzswipe.network.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp3.Credentials;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgback,imgBBPS;
    private TextView txttitle_header;
    private Spinner spinnerCategory,spinnerCountry,spinnerIndustry;
    /**
     * Backs the category spinner; it is cleared and refilled each time setCategoryAdapter runs.
     */
    private ArrayList<String> categoryArrayList = new ArrayList<>();
    private EditText edtFirstName,edtLastName,edtMobile,edtEmail,edtQuery,edtAdditionalInfo,edtCustomerId,edtTransactionId;
    private Button btnSubmit;
    /**
     * Values sent by callContactUsApi: the text values are refreshed by validationForm on each
     * submit, while category, country and industry come from spinner listeners and stay empty
     * until a selection is made.
     */
    private String firstName = "",lastName = "",mobileNumber = "",category="",email="",query="",additionalInfo="",
            country = "",industry = "",deviceId="",customerId="",transactionId="";
    /**
     * Shared by callCountryList and callContactUsApi; each call overwrites it with a new dialog,
     * and its callbacks dismiss whatever dialog the field holds at that moment.
     */
    private ProgressDialog progressBar;
    private CountryAdapter countryAdapter;
    private IndustryAdapter industryAdapter;
    /**
     * Replaced, not filled, when the country list arrives, so the spinner listeners index the same
     * lists the adapters were built from; until then both lists are empty.
     */
    private ArrayList<country_list> countryListResponseArrayList = new ArrayList<>();
    private ArrayList<industry_list> industryListArrayList = new ArrayList<>();
    /**
     * Optional preselection taken from the launching Intent's CountryName extra; null when the
     * extra is absent.
     */
    private String countryName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Disable Screen capture */
        ItzUtilities.disableScreenRecording(this);

        setContentView(R.layout.activity_contact);
        // findView also starts the country list request, so the views must be bound here before
        // any callback can touch them.
        findView();
        setCategoryAdapter();

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Read after the request is already queued, yet it is still set in time for
        // setCountryAdapter, because Retrofit delivers Android callbacks on the main thread, which
        // stays busy until onCreate returns.
        countryName = getIntent().getStringExtra("CountryName");

    }


    private void findView() {
        imgback                 = (ImageView)findViewById(R.id.imgback);
        txttitle_header         = (TextView)findViewById(R.id.txttitle_header);
        spinnerCategory         = (Spinner)findViewById(R.id.spinnerCategory);
        spinnerCountry          = (Spinner)findViewById(R.id.spinnerCountry);
        spinnerIndustry          = (Spinner)findViewById(R.id.spinnerIndustry);
        edtFirstName            = (EditText)findViewById(R.id.edtFirstName);
        edtLastName             = (EditText)findViewById(R.id.edtLastName);
        edtMobile               = (EditText)findViewById(R.id.edtMobile);
        edtEmail                = (EditText)findViewById(R.id.edtEmail);
        edtQuery                = (EditText)findViewById(R.id.edtQuery);
        edtAdditionalInfo       = (EditText)findViewById(R.id.edtAdditionalInfo);
        btnSubmit               = (Button)findViewById(R.id.btnSubmit);

        txttitle_header.setText("Contact Us");
        imgback.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        imgBBPS = (ImageView)findViewById(R.id.img_bbps);
        edtCustomerId = (EditText)findViewById(R.id.edtCustomerId);
        edtTransactionId = (EditText)findViewById(R.id.edtTransactionId);
        // Started only after the spinners and ID fields are bound, since its callback sets the
        // country and industry adapters.
        callCountryList();

        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the list given to CountryAdapter, which holds
                // as long as that adapter is built from countryListResponseArrayList.
                country = countryListResponseArrayList.get(position).getCountry();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                industry = industryListArrayList.get(position).getIndustry();
                // Bill payment queries need the BBPS logo and the customer/transaction fields
                if(industry.equalsIgnoreCase("Bill Payments")){
                    imgBBPS.setVisibility(View.VISIBLE);
                    edtCustomerId.setVisibility(View.VISIBLE);
                    edtTransactionId.setVisibility(View.VISIBLE);
                }else {
                    // The match above ignores case; any other industry hides these inputs with
                    // GONE, but validationForm still reads them and any text they hold is sent.
                    imgBBPS.setVisibility(View.GONE);
                    edtCustomerId.setVisibility(View.GONE);
                    edtTransactionId.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setCategoryAdapter() {
        // Clearing first keeps the three entries from doubling when the dialog's Okay button calls
        // this method again.
        categoryArrayList.clear();
        categoryArrayList.add("Jobs");
        categoryArrayList.add("Complaints");
        categoryArrayList.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item,categoryArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(dataAdapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item's text, e.g. "Complaints" for position 1.
                category = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setCountryAdapter() {
        // Called only from the country list response, after countryListResponseArrayList has been
        // replaced.
        countryAdapter = new CountryAdapter(getApplicationContext(), countryListResponseArrayList);
        spinnerCountry.setAdapter(countryAdapter);

        // Preselect the country passed in by the caller, if any
        if(countryName != null){
            // The loop has no break, so if several entries match countryName ignoring case, the
            // last one ends up selected; with no match, country is set only by the selection
            // listener.
            for (int i=0;i<countryListResponseArrayList.size(); i++) {
                if (countryName.equalsIgnoreCase(countryListResponseArrayList.get(i).getCountry())) {
                    spinnerCountry.setSelection(i);
                    // Sets country here directly instead of relying on the selection listener.
                    country = countryListResponseArrayList.get(i).getCountry();
                }
            }
        }
    }

    private void setIndustryAdapter() {
        industryAdapter = new IndustryAdapter(getApplicationContext(), industryListArrayList);
        spinnerIndustry.setAdapter(industryAdapter);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgback) {
            onBackPressed();
        } else if (viewId == R.id.btnSubmit) {
            String validatiomMessage = validationForm();
            // validationForm returns the literal "success" when every check passes; any other
            // value is a message to show the user.
            if(validatiomMessage.equalsIgnoreCase("success")){
                callContactUsApi();
            }else {
                Toast.makeText(getApplicationContext(), validatiomMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the trimmed text of all eight inputs into fields, then checks first name, last name,
     * mobile and email, then query, in that order, focusing the first failing input and returning
     * its message. Additional info, customer ID and transaction ID are copied but never checked.
     */
    private String validationForm() {
        firstName = edtFirstName.getText().toString().trim();
        lastName = edtLastName.getText().toString().trim();
        mobileNumber = edtMobile.getText().toString().trim();
        email = edtEmail.getText().toString().trim();
        query = edtQuery.getText().toString().trim();
        additionalInfo = edtAdditionalInfo.getText().toString().trim();
        transactionId = edtTransactionId.getText().toString().trim();
        customerId = edtCustomerId.getText().toString().trim();

        if(firstName.isEmpty() || firstName.equalsIgnoreCase("")){
            edtFirstName.setFocusable(true);
            edtFirstName.requestFocus();
            return "Please enter first name";
        }
        else if(lastName.isEmpty() || lastName.equalsIgnoreCase("")){
            edtLastName.setFocusable(true);
            edtLastName.requestFocus();
            return "Please enter last name";
        }
        else if(mobileNumber.isEmpty() || mobileNumber.equalsIgnoreCase("")){
            edtMobile.setFocusable(true);
            edtMobile.requestFocus();
            return "Please enter mobile number";
        }
        else if(mobileNumber.length()<10)
        {
            // Only length is checked, on the trimmed text: "98765" (5 characters) fails here,
            // while any 10 or more characters pass with no digit check.
            edtMobile.setFocusable(true);
            edtMobile.requestFocus();
            return "Please enter correct mobile number";
        }
        else if(email.isEmpty() || email.equalsIgnoreCase("")){
            edtEmail.setFocusable(true);
            edtEmail.requestFocus();
            return "Please enter email id";
        }
        else if(query.isEmpty() || query.equalsIgnoreCase("")){
            edtQuery.setFocusable(true);
            edtQuery.requestFocus();
            return "Please enter your query";
        }else {
            return "success";
        }
    }

    private void callContactUsApi() {
        progressBar = ProgressDialog.show(ContactActivity.this, "", "Loading...");

        // Header map for Retrofit, holding a Basic Authorization value built by OkHttp's
        // Credentials.basic from a user name and password.
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", Credentials.basic("YOUR_API_USER","YOUR_API_PASSWORD"));

        JsonObject contactUSApi = new JsonObject();

        // The body is assembled with org.json and then reparsed below into the Gson JsonObject
        // that contactus takes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contactmob", mobileNumber);
            jsonObject.put("contactemail", email);
            jsonObject.put("querydesc", query);
            jsonObject.put("contact_firstname", firstName);
            jsonObject.put("contact_lastname", lastName);
            jsonObject.put("contact_industry", industry);
            jsonObject.put("contact_category", category);
            jsonObject.put("additional_info", additionalInfo);
            jsonObject.put("customerID", customerId);
            jsonObject.put("transactionID",transactionId);
            jsonObject.put("contact_country", country);
            jsonObject.put("geo_location", "");
            jsonObject.put("device_id", deviceId);
            jsonObject.put("ip", "1");
        } catch (JSONException je) {
        }

        JsonParser jsonParser = new JsonParser();
        // Round-trips through the JSON string; the empty JsonObject created above is replaced by
        // this parsed one.
        JsonObject gsonObject = (JsonObject)jsonParser.parse(jsonObject.toString());
        contactUSApi = gsonObject;
        Log.d("params:",jsonObject.toString());

        RetrofitClient.getInstance().getMyApi().contactus(map,contactUSApi).enqueue(new Callback<ContactusResponse>() {
            @Override
            public void onResponse(Call<ContactusResponse> call, Response<ContactusResponse> response) {
                // Dismissed before the null check, so the dialog closes on every outcome,
                // including non-2xx replies, where Retrofit leaves body() null.
                progressBar.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Unable to submit your query", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Dialog dialog = new Dialog(ContactActivity.this);
                dialog.setContentView(R.layout.dialog_gpr_issued);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                TextView txtGPRStatus = (TextView) dialog.findViewById(R.id.txtGPRStatus);
                Button txtOkay = (Button) dialog.findViewById(R.id.txtOkay);

                // Shows the server's status_desc as the dialog message.
                txtGPRStatus.setText(response.body().getStatus_desc());
                txtOkay.setText("Okay");

                txtOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the six main inputs and rebuilds the category spinner; country,
                        // industry and the customer and transaction IDs keep their values.
                        edtFirstName.setText("");
                        edtLastName.setText("");
                        edtMobile.setText("");
                        edtEmail.setText("");
                        edtQuery.setText("");
                        edtAdditionalInfo.setText("");
                        setCategoryAdapter();
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

            @Override
            public void onFailure(Call<ContactusResponse> call, Throwable t) {
                // Network and conversion errors land here; the throwable's message goes to the log
                // and to a toast.
                progressBar.dismiss();
                Log.d("debugTag:", t.getMessage());
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callCountryList() {
        // Opened during onCreate, so the form stays covered until the list reply or a failure
        // dismisses it.
        progressBar = ProgressDialog.show(ContactActivity.this, "", "Loading...");
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", Credentials.basic("YOUR_API_USER","YOUR_API_PASSWORD"));

        RetrofitClient.getInstance().getMyApi().countrylist(map).enqueue(new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                progressBar.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Unable to load country list", Toast.LENGTH_SHORT).show();
                    return;
                }
                countryListResponseArrayList = response.body().getCountry_list();
                industryListArrayList = response.body().getIndustry_list();
                // Sorts industries by name with String.compareTo, which is case-sensitive:
                // "Banking" comes before "Bill Payments" because 'a' precedes 'i', and any name
                // starting in lowercase sorts after every name starting in uppercase.
                Collections.sort(industryListArrayList, new Comparator<industry_list>() {
                    @Override
                    public int compare(industry_list lhs, industry_list rhs) {
                        return lhs.getIndustry().compareTo(rhs.getIndustry());
                    }
                });
                // The adapters are built only after both lists are replaced, so the country and
                // industry spinners stay empty if this call fails or returns no body.
                setCountryAdapter();
                setIndustryAdapter();
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                progressBar.dismiss();
                Log.d("debugTag:", t.getMessage());
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
