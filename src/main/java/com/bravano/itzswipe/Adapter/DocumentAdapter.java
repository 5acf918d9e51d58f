/*
 * Shows one card per ObjOVD document type, with a name header and an expandable section holding a
 * document number field, a password field and a verify button. Tapping a card clears its number
 * field, marks that model as the only selected one and redraws the list, so at most one section is
 * expanded. Subclasses implement onVerifyClick. It is called when the verify button is tapped with
 * a non-empty number and after every edit of the number field, with the model's document value
 * already set.
 */
package com.bravano.itzswipe.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.object.ObjOVD;

import java.util.ArrayList;

public abstract class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {


    private Context context;
    private ArrayList<ObjOVD> dataList;
    private boolean isSamePosion=false;
    /**
     * A single field shared by all rows that holds the latest number field text. It is written in
     * onTextChanged and read in afterTextChanged of the same edit.
     */
    private String documentNumber ="";
    private ArrayList<String> arrayList;
    private String dcode;

    public DocumentAdapter(Context context, ArrayList<ObjOVD> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.arrayList=new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_document_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ObjOVD model = dataList.get(position);

        if (model != null) {

            holder.txtDocumentName.setText(model.getDocumentName());
            holder.edtDocumentNumber.setHint(model.getDocumentName()+" Number");
            if (model.isSelected()){
                holder.llExpendableLayout.setVisibility(View.VISIBLE);
            }else {

                holder.llExpendableLayout.setVisibility(View.GONE);
            }

            // Holders are recycled, so the watcher from an earlier binding is removed first;
            // otherwise an old watcher would keep writing into a different row's model.
            if (holder.numberWatcher != null) {
                holder.edtDocumentNumber.removeTextChangedListener(holder.numberWatcher);
            }
            holder.numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    holder.buttonVerify.setText("Verify");
                    documentNumber=holder.edtDocumentNumber.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // afterTextChanged runs after onTextChanged for the same edit, so
                    // documentNumber already holds the new text here. onVerifyClick then fires on
                    // each keystroke, including when a row tap clears the field to empty.
                    model.setDocumentValue(documentNumber);
                    onVerifyClick(model,holder.buttonVerify);
                }
            };
            holder.edtDocumentNumber.addTextChangedListener(holder.numberWatcher);

            // Its only effect is resetting the button label to "Verify" whenever the password text
            // changes.
            holder.edtPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    holder.buttonVerify.setText("Verify");
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

           holder.row.setOnClickListener(view -> {
               holder.edtDocumentNumber.setText("");

               for (int i = 0; i < dataList.size(); i++) {
                   dataList.get(i).setSelected(false);
               }

               // getAdapterPosition gives the holder's position at click time rather than the
               // position captured when the row was bound.
               dataList.get(holder.getAdapterPosition()).setSelected(true);
               // A full refresh rebinds every row so each row's section visibility follows its new
               // selected flag.
               notifyDataSetChanged();
           });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public abstract void onVerifyClick(ObjOVD model,Button button);
    /**
     * An inner, non-static class, so onClick can read the adapter's dataList and context; the
     * click listener is attached only to the verify button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtDocumentName;
        Button buttonVerify;
        LinearLayout llExpendableLayout;
        EditText edtDocumentNumber,edtPassword;
        CardView row;
        TextWatcher numberWatcher;

        public ViewHolder(View view) {
            super(view);

            txtDocumentName = view.findViewById(R.id.txtDocumentName);
            buttonVerify = view.findViewById(R.id.btnVerify);
            llExpendableLayout = view.findViewById(R.id.llExpendableLayout);
            edtDocumentNumber = view.findViewById(R.id.edtDocumentNumber);
            edtPassword = view.findViewById(R.id.edtActivateWalletPassword);
            row=view.findViewById(R.id.row);
            buttonVerify.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


           if (view.getId()==R.id.btnVerify) {

                ObjOVD ovd = dataList.get(getAdapterPosition());

                // An empty number shows a toast naming the document in lower case and skips the
                // callback. Otherwise the value is stored on the model before onVerifyClick
                // receives it.
                if (TextUtils.isEmpty(edtDocumentNumber.getText().toString())) {

                    Toast.makeText(context, "Please enter " + ovd.getDocumentName().toLowerCase() + " nummber.", Toast.LENGTH_LONG).show();
                } else {

                    ovd.setDocumentValue(edtDocumentNumber.getText().toString());
                    onVerifyClick(ovd, buttonVerify);
                }
            }
        }
    }
}
