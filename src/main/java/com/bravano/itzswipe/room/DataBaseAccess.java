/*
 * Gives a single shared OperatorDatabase and runs operator reads and writes off the main thread
 * through AsyncTask. Inserts are fire-and-forget. A fetch hands its list to an
 * IBaseDataBaseCallBack in onPostExecute, on the main thread.
 */
package com.bravano.itzswipe.room;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import java.util.List;

public class DataBaseAccess {
    private static final String DATABASE_NAME = "operator_data";
    /**
     * Built lazily on the first call to getOperatorDatabaseInstance and then reused by every task.
     */
    public static OperatorDatabase operatorDatabase;

    public static OperatorDatabase getOperatorDatabaseInstance(Context context){
        if (operatorDatabase == null){
            // Uses the application context, so the database does not hold on to the Context that
            // was passed in.
            operatorDatabase = Room.databaseBuilder(context.getApplicationContext(),
                    OperatorDatabase.class, DATABASE_NAME).build();
        }
        return operatorDatabase;
    }

    public void insertOperatorInDatabase(OperatorEntity operatorEntity , Context context){
        // Goes through insertOnlySingleRecord, so a row with the same mobile number is replaced,
        // not rejected.
        new InsertAsycTask(context).execute(operatorEntity);
    }


    public void getListOfOperator(Context context , IBaseDataBaseCallBack listner){
        // The listener is called after the background query finishes and receives an empty list
        // when the table has no rows.
        new GetOperatorsAsycTask(context , listner).execute();
    }


    private class InsertAsycTask extends AsyncTask<OperatorEntity , Void , Void>{

        private Context context;

        public InsertAsycTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(OperatorEntity... operatorEntities) {

            // Only the first entity is inserted; an empty call would throw
            // ArrayIndexOutOfBoundsException.
            getOperatorDatabaseInstance(context).getOperatorDAO().insertOnlySingleRecord(operatorEntities[0]);
            return null;
        }
    }


    private class GetOperatorsAsycTask extends AsyncTask<Void , Void , List<OperatorEntity>> {

        private Context context;
        private IBaseDataBaseCallBack listner;

        public GetOperatorsAsycTask(Context context, IBaseDataBaseCallBack listner) {
            this.context = context;
            this.listner = listner;
        }

        @Override
        protected List<OperatorEntity> doInBackground(Void... params) {

            List<OperatorEntity> list = getOperatorDatabaseInstance(context).getOperatorDAO().fetchAll();
            return list;
        }

        @Override
        protected void onPostExecute(List<OperatorEntity> list) {
            // onPostExecute runs on the main thread, so the listener can update views directly.
            listner.updateLayout(list);
        }
    }



}
