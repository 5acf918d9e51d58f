/*
 * Loads a user's payment transactions from the server a page at a time, shows them in the
 * activity's list, and groups them into clickable tag chips for filtering. executeRequest builds
 * and posts a request: either a page of transCount records from offset, or one transaction id when
 * a booking request id was given. The response comes back through onEndParsingResponse, which
 * builds the adapter for the first page and appends any later page. More pages are requested when
 * the list is scrolled to its end or the footer button is pressed, and isMoreTransactions keeps
 * two requests from overlapping. Four TreeMaps index the loaded records by status, month,
 * description and payment mode, and a text field narrows the list by reference id.
 */
package app.zenvivel.login.transaction;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.HttpLinks;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.progressbar.ViaDotsProgressBar;

import com.pelvevan.uapi.payment.PaymentInfo;
import com.pelvevan.uapi.payment.TransactionRetrieveRequest;
import com.pelvevan.uapi.payment.TransactionRetrieveResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TransactionRetrieveHandler implements ResponseParserListener<TransactionRetrieveResponse> {
	private final TransactionRetrieveActivity activity;
	/**
	 * Page size sent with each paged request; offset grows by this after every non-empty response,
	 * e.g. 0, 50, 100.
	 */
	private int transCount = 50;
	private int offset = 0;
	private String bookingRequestId;
	/**
	 * isMoreTransactions is true from when a further page is requested until its response is
	 * applied, and blocks new load requests meanwhile; isMoreButtonClicked records that paging was
	 * started from the footer button.
	 */
	private boolean isMoreButtonClicked, isMoreTransactions;
	private TransactionRetrieveRequest retrieveRequest;
	public TransactionRetrieveAdapter retrieveAdapter;
	/**
	 * Backing list shared with the adapter; it is cleared and refilled in place rather than
	 * replaced, so notifyDataSetChanged alone refreshes the list.
	 */
	private List<PaymentInfo> currentPaymentInfoList;
	/**
	 * Every record loaded so far, in arrival order; it is the source for page appends and the
	 * reference-id search.
	 */
	private List<PaymentInfo> paymentInfoList;
	private TransactionProductTypeHandler transactionProductTypeHandler;
	private TreeMap<String, List<PaymentInfo>> statusTagMap;
	private TreeMap<String, List<PaymentInfo>> transactionMonthTagMap;
	private TreeMap<String, List<PaymentInfo>> descTagMap;
	private TreeMap<String, List<PaymentInfo>> paymentModeTagMap;
	/**
	 * Records indexed by setTagMap; its size is the count shown on the "All" chip.
	 */
	private List<PaymentInfo> localTransactionsList;
	private final View loadMoreFooter;
	private final ViaDotsProgressBar viaDotsProgressBar;
	private final Button bLoadMoreButton;
	private final TextView loadingMessage;

	public TransactionRetrieveHandler(TransactionRetrieveActivity activity, String requestId) {
		this.activity = activity;
		bookingRequestId = requestId;
		currentPaymentInfoList = new ArrayList<>();
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated once here and then attached to or detached from the list as the
		// paging state changes.
		loadMoreFooter = layoutInflater.inflate(R.layout.load_more_list_view_footer, null);
		viaDotsProgressBar = (ViaDotsProgressBar) loadMoreFooter.findViewById(R.id.progress);
		loadingMessage = (TextView) loadMoreFooter.findViewById(R.id.tvLoadingMessage);
		bLoadMoreButton = (Button) loadMoreFooter.findViewById(R.id.bLoadMoreButton);

		// Tapping a row to open a transaction is enabled only when the list is not limited to one
		// booking request.
		if (requestId == null)
			activity.binding.lvUserTransactions.setOnItemClickListener(transactionOnItemClickListener);
	}

	public void executeRequest() {
		retrieveRequest = new TransactionRetrieveRequest(transCount, offset, null, null, null);
		if (!StringUtil.isNullOrEmpty(bookingRequestId)) {
			List<String> transactionIdList = new ArrayList<>();
			transactionIdList.add(bookingRequestId);
			// With a booking request id, the paged request is replaced by one that asks only for
			// that transaction id, with no count or offset.
			retrieveRequest = new TransactionRetrieveRequest(null, null, null, null, transactionIdList);
		}
		executeRequest(retrieveRequest);
	}

	private void executeRequest(TransactionRetrieveRequest transactionRetrieveRequest) {
		String request = Util.getJSON(transactionRetrieveRequest);
		ViaOkHttpClient<TransactionRetrieveResponse> client = new ViaOkHttpClient<>(activity, HttpLinks.LINK.USER_TRANSACTION_DETAIL, null, this, "", request, "");
		// isMoreTransactions is handed to the client, so it knows whether this is the first load
		// or a follow-up page.
		client.execute(isMoreTransactions);
	}

	@Override
	public void onEndParsingResponse(TransactionRetrieveResponse output) {
		// An empty or missing result on a follow-up page is treated as the end of the data: scroll
		// paging is turned off and the footer offers the load-more button for a retry. On the
		// first load, the empty message replaces the list.
		if (output == null || ListUtil.isEmpty(output.getPaymentRecords()))
			if (isMoreTransactions) {
				setLoadMoreButton();
				activity.binding.lvUserTransactions.setOnScrollListener(null);
				isMoreTransactions = false;
			} else {
				activity.binding.tvNoTransaction.setVisibility(View.VISIBLE);
				activity.binding.lvUserTransactions.setVisibility(View.GONE);
			}
		else initialize(output);
	}

	private void setLoadMoreButton() {
		viaDotsProgressBar.hide();
		loadingMessage.setText(R.string.results_not_loaded);
		bLoadMoreButton.setText(R.string.load_more_result);
		bLoadMoreButton.setVisibility(View.VISIBLE);
		bLoadMoreButton.setOnClickListener(loadMoreTransactionOnClickListener);
	}

	private void initialize(TransactionRetrieveResponse output) {
		// Offset advances before the page is applied, so the next executeRequest asks for the
		// following page.
		offset = offset + transCount;
		if (isMoreTransactions)
			setMoreTransactions(output.getPaymentRecords());
		else
			initializationAdapter(output);
	}

	private void initializationAdapter(TransactionRetrieveResponse output) {
		setSearchView();
		paymentInfoList = output.getPaymentRecords();
		setActionBarTitle(paymentInfoList.size());
		currentPaymentInfoList.addAll(paymentInfoList);
		retrieveAdapter = new TransactionRetrieveAdapter(activity, R.layout.transaction_list_view_item, currentPaymentInfoList);
		activity.binding.lvUserTransactions.setAdapter(retrieveAdapter);
		if (StringUtil.isNullOrEmpty(bookingRequestId)) {
			setTagMap(output.getPaymentRecords());
		}
		// Scroll paging is attached only for the full history; a single-transaction lookup never
		// pages.
		activity.binding.lvUserTransactions.setOnScrollListener(StringUtil.isNullOrEmpty(bookingRequestId) ? onScrollListener : null);
	}

	/**
	 * Appends the new page to paymentInfoList, then refills the adapter's list from it. This also
	 * drops any search or tag filter that was being shown.
	 */
	private synchronized void setMoreTransactions(List<PaymentInfo> paymentInfoList) {
		for (PaymentInfo paymentInfo : paymentInfoList)
			this.paymentInfoList.add(paymentInfo);
		setActionBarTitle(this.paymentInfoList.size());
		currentPaymentInfoList.clear();
		currentPaymentInfoList.addAll(this.paymentInfoList);
		retrieveAdapter.notifyDataSetChanged();
		// Once the button has been used, paging stays button-driven and the footer keeps the
		// button; otherwise the footer is removed until the next scroll load.
		if (isMoreButtonClicked)
			setLoadMoreButton();
		else
			removeFooter();
		if (StringUtil.isNullOrEmpty(bookingRequestId)) {
			setTagMap(paymentInfoList);
		}
		// Cleared last, so another page can be requested only after this one is fully applied.
		isMoreTransactions = false;
	}

	AdapterView.OnItemClickListener transactionOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			PaymentInfo paymentInfo = (PaymentInfo) parent.getItemAtPosition(position);
			String bookingId = paymentInfo.getReferenceId();
			// Only reference ids starting with "FMN" are looked up by product type; any other id
			// shows an error naming it, or "This" when it is empty. The length check guards
			// substring(0, 3).
			if (bookingId.length() > 2 && bookingId.substring(0, 3).equals("FMN")) {
				transactionProductTypeHandler = new TransactionProductTypeHandler(activity, bookingId);
				transactionProductTypeHandler.fetchProductType();
			} else {
				String invalidBookingId = activity.getString(R.string.invalid_bookingId);
				UIUtilities.showErrorWithOkButton(activity, (bookingId.length() > 0 ? bookingId : "This") + " " + invalidBookingId);
			}
		}
	};

	private void loadMoreTransactions() {
		// Scroll callbacks fire repeatedly at the list end, so this flag stops a second request
		// from starting while one is in flight.
		if (!isMoreTransactions) {
			isMoreTransactions = true;
			bLoadMoreButton.setVisibility(View.GONE);
			viaDotsProgressBar.show();
			loadingMessage.setText(R.string.loading);
			loadingMessage.setVisibility(View.VISIBLE);
			addFooter();
			// Goes through the public executeRequest, which rebuilds the request with the advanced
			// offset.
			executeRequest();
		}
	}

	View.OnClickListener loadMoreTransactionOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			isMoreButtonClicked = true;
			loadMoreTransactions();
		}
	};

	private void addFooter() {
		// Removing first keeps the footer from being attached twice.
		activity.binding.lvUserTransactions.removeFooterView(loadMoreFooter);
		activity.binding.lvUserTransactions.addFooterView(loadMoreFooter);
	}

	private void removeFooter() {
		try {
			activity.binding.lvUserTransactions.removeFooterView(loadMoreFooter);
			activity.binding.lvUserTransactions.removeFooterView(null);
		} catch (Exception e) {
		}
	}

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// True when the last row is visible, e.g. first visible 40 plus 10 visible equals 50
			// total.
			if (((firstVisibleItem + visibleItemCount) == totalItemCount) && !isMoreTransactions) {
				loadMoreTransactions();
			}
		}
	};

	/**
	 * Indexes only the records passed in, either the first page or a newly loaded one, so the maps
	 * grow with each page and each key lists its records in arrival order. The chips are then
	 * redrawn.
	 */
	private void setTagMap(List<PaymentInfo> paymentInfoList) {
		if (descTagMap == null)
			descTagMap = new TreeMap<String, List<PaymentInfo>>();
		if (statusTagMap == null)
			statusTagMap = new TreeMap<String, List<PaymentInfo>>();
		if (transactionMonthTagMap == null)
			transactionMonthTagMap = new TreeMap<String, List<PaymentInfo>>();
		if (paymentModeTagMap == null)
			paymentModeTagMap = new TreeMap<String, List<PaymentInfo>>();
		if (localTransactionsList == null)
			localTransactionsList = new ArrayList<>();
		localTransactionsList.addAll(paymentInfoList);
		for (PaymentInfo paymentInfo : paymentInfoList) {
			String status = paymentInfo.getStatus().toString();
			if (status != null) {
				if (statusTagMap.containsKey(status))
					statusTagMap.get(status).add(paymentInfo);
				else {
					List<PaymentInfo> infoList = new ArrayList<>();
					infoList.add(paymentInfo);
					statusTagMap.put(status, infoList);
				}
			}
			Calendar transactionTime = paymentInfo.getTransactionTime();
			if (transactionTime != null) {
				// The month key must have the form that TransactionSorters.sortByBookingMonth
				// parses.
				String month = DateUtil.getMonthAndYearFromDate(transactionTime);
				if (transactionMonthTagMap.containsKey(month))
					transactionMonthTagMap.get(month).add(paymentInfo);
				else {
					List<PaymentInfo> infoList = new ArrayList<>();
					infoList.add(paymentInfo);
					transactionMonthTagMap.put(month, infoList);
				}
			}
			String desc = paymentInfo.getDesc();
			if (desc != null) {
				if (descTagMap.containsKey(desc))
					descTagMap.get(desc).add(paymentInfo);
				else {
					List<PaymentInfo> infoList = new ArrayList<>();
					infoList.add(paymentInfo);
					descTagMap.put(desc, infoList);
				}
			}
			String paymentMode = paymentInfo.getMode();
			if (paymentMode != null) {
				if (paymentModeTagMap.containsKey(paymentMode))
					paymentModeTagMap.get(paymentMode).add(paymentInfo);
				else {
					List<PaymentInfo> infoList = new ArrayList<>();
					infoList.add(paymentInfo);
					paymentModeTagMap.put(paymentMode, infoList);
				}
			}
		}
		setTransactionTagLayout();
	}

	/**
	 * Rebuilds every chip: an "All" chip, marked selected and added only when something is loaded,
	 * then one chip per key of the grouping named by filterBy. Any filterBy value without a case
	 * falls back to grouping by description.
	 */
	public void setTransactionTagLayout() {
		activity.binding.llTransactionTags.removeAllViews();
		View view = addView("All", localTransactionsList.size());
		view.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
		if (localTransactionsList.size() > 0)
			activity.binding.llTransactionTags.addView(view);
		switch (activity.filterBy) {
		case "Transaction Month":
			addTransactionTags(TransactionSorters.sortByBookingMonth(transactionMonthTagMap));
			break;
		case "Transaction Status":
			addTransactionTags(TransactionSorters.sortByValues(statusTagMap));
			break;
		case "Payment Mode":
			addTransactionTags(TransactionSorters.sortByValues(paymentModeTagMap));
			break;
		default:
			addTransactionTags(TransactionSorters.sortByValues(descTagMap));
		}
	}

	private void addTransactionTags(Map<String, List<PaymentInfo>> tagMap) {
		for (Map.Entry<String, List<PaymentInfo>> entry : tagMap.entrySet()) {
			String key = entry.getKey();
			int size = entry.getValue().size();
			// The label is trimmed for display, while the view tag keeps the untrimmed key because
			// the maps are keyed by the raw value.
			String tag = StringUtil.trim(key);
			View view = addView(tag, size);
			view.setTag(key);
			activity.binding.llTransactionTags.addView(view);
		}
	}

	private View addView(String tag, int size) {
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.transaction_tag, null);
		TextView tvTag = (TextView) view.findViewById(R.id.tvTransactionTag);
		tvTag.setText(tag);
		// Under the type grouping, the label's colour depends on which of these words it contains;
		// the first match wins.
		if (activity.filterBy.equals("Transaction Type")) setTagTextColor(tvTag, tag);
		view.setBackgroundResource(R.color.pattens_blue);
		TextView tvCount = (TextView) view.findViewById(R.id.tvCount);
		tvCount.setText(" ( " + size + " ) ");
		// The view tag carries the tag text (the map key, for the grouped tags), which the click
		// handler uses as the lookup key.
		view.setTag(tag);
		view.setOnClickListener(transactionTagClickListener);
		return view;
	}

	private void setTagTextColor(TextView tvTag, String tag) {
		if (tag.contains("Charge"))
			tvTag.setTextColor(activity.getResources().getColor(R.color.via_red));
		else if (tag.contains("Comm Cr"))
			tvTag.setTextColor(activity.getResources().getColor(R.color.yellow));
		else if (tag.contains("Comm Dr"))
			tvTag.setTextColor(activity.getResources().getColor(R.color.orange));
		else if (tag.contains("Refund"))
			tvTag.setTextColor(activity.getResources().getColor(R.color.dark_green));
		else if (tag.contains("Vendor"))
			tvTag.setTextColor(activity.getResources().getColor(R.color.dark_blue));
		else tvTag.setTextColor(activity.getResources().getColor(R.color.black));
	}

	View.OnClickListener transactionTagClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Resets the background of every chip before marking the clicked one as selected.
			resetTag();
			String tag = (String) v.getTag();
			v.setBackgroundResource(R.drawable.sorter_select_checked_bottom);
			showTagTransactions(tag);
		}
	};

	/**
	 * Scroll paging is detached so that a filtered list does not trigger loads. "All" restores
	 * every indexed record and offers paging through the button; other tags come from the map for
	 * the current filterBy, and a filterBy with no case here leaves the list empty.
	 */
	public void showTagTransactions(String tag) {
		activity.binding.lvUserTransactions.setOnScrollListener(null);
		currentPaymentInfoList.clear();
		if (tag.equals("All")) {
			addFooter();
			setLoadMoreButton();
			currentPaymentInfoList.addAll(localTransactionsList);
		} else {
			removeFooter();
			switch (activity.filterBy) {
			case "Transaction Month":
				currentPaymentInfoList.addAll(transactionMonthTagMap.get(tag));
				break;
			case "Transaction Status":
				currentPaymentInfoList.addAll(statusTagMap.get(tag));
				break;
			case "Payment Mode":
				currentPaymentInfoList.addAll(paymentModeTagMap.get(tag));
				break;
			case "Transaction Type":
				currentPaymentInfoList.addAll(descTagMap.get(tag));
				break;
			}
		}
		retrieveAdapter.notifyDataSetChanged();
	}

	private void resetTag() {
		for (int i = 0; i < activity.binding.llTransactionTags.getChildCount(); i++)
			activity.binding.llTransactionTags.getChildAt(i).setBackgroundResource(R.color.pattens_blue);
	}

	private void setActionBarTitle(int size) {
		// For example, 50 loaded records give "50 " followed by the transaction string.
		UIUtilities.setActionBarTitle(activity, size + " " + activity.getString(R.string.transaction));
	}

	public void setSearchView() {
		EditText editText = (EditText) activity.findViewById(R.id.transactionFmnSearch);
		editText.setVisibility(View.VISIBLE);
		editText.addTextChangedListener(this.filterFMNSearch);
	}

	private TextWatcher filterFMNSearch = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence cs, int start, int before, int count) {
			try {
				// Empty text restores the full loaded list through the adapter.
				if (StringUtil.isNullOrEmpty(cs.toString())) {
					retrieveAdapter.clear();
					retrieveAdapter.addAll(paymentInfoList);
					retrieveAdapter.notifyDataSetChanged();
				}
				// Filtering starts at three characters and shorter input leaves the list as it is;
				// a record matches when the text appears anywhere in its reference id, ignoring
				// case.
				if (cs.length() < 3) return;
				currentPaymentInfoList.clear();
				for (PaymentInfo paymentInfo : paymentInfoList) {
					if (paymentInfo.getReferenceId().toUpperCase().contains(cs.toString().toUpperCase())) {
						if (!currentPaymentInfoList.contains(paymentInfo))
							currentPaymentInfoList.add(paymentInfo);
					}
				}
				retrieveAdapter.notifyDataSetChanged();
			} catch (Exception ignored) {
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Stays true until at least one non-empty page has been indexed; in single-transaction mode
	 * setTagMap never runs, so this stays true.
	 */
	public boolean isTransactionsListEmpty() {
		return ListUtil.isEmpty(localTransactionsList);
	}
}
