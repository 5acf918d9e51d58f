/*
 * Mutable holder for the parameters of one query request: an id, a list of Pair entries, a
 * pipeline index, a timeout and two flags for replica database and CSV output. Each field is read
 * and written only through plain getters and setters.
 */
package app.common.quertadmin;

import com.pelvevan.uapi.util.Pair;

import java.util.List;

public class QueryRequest {

	private int pipelineIndex = 0;
	private String queryId;
	/**
	 * Stays null until setQueryList is called; no empty list is created here.
	 */
	private List<Pair> queryList;
	private boolean isReplicaDb = false;
	/**
	 * Stays 60 unless setTimeout replaces it.
	 */
	private int timeout = 60;
	private boolean isCSVReq = false;

	public int getPipelineIndex() {
		return pipelineIndex;
	}

	public String getQueryId() {
		return queryId;
	}

	public List<Pair> getQueryList() {
		return queryList;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isCSVReq() {
		return isCSVReq;
	}

	public boolean isReplicaDb() {
		return isReplicaDb;
	}

	public void setCSVReq(boolean isCSVReq) {
		this.isCSVReq = isCSVReq;
	}

	public void setPipelineIndex(int pipelineIndex) {
		this.pipelineIndex = pipelineIndex;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public void setQueryList(List<Pair> queryList) {
		this.queryList = queryList;
	}

	public void setReplicaDb(boolean isReplicaDB) {
		this.isReplicaDb = isReplicaDB;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
