/*
 * Holds the onward bus result a user picked and, for a round trip, the return result. The
 * single-argument constructor leaves the return bus null until setReturnBus supplies it.
 */
package app.bus.activity.bussearchresult;

import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

public class SelectedBuses {
	SearchResultJourneyDetail onwardBus;
	SearchResultJourneyDetail returnBus;

	public SelectedBuses(SearchResultJourneyDetail onwardBus, SearchResultJourneyDetail returnBus) {
		this.onwardBus = onwardBus;
		this.returnBus = returnBus;
	}

	public SelectedBuses(SearchResultJourneyDetail onwardBus) {
		this.onwardBus = onwardBus;
		this.returnBus = null;
	}

	public SearchResultJourneyDetail getOnwardBus() {
		return onwardBus;
	}

	public SearchResultJourneyDetail getReturnBus() {
		return returnBus;
	}

	public void setReturnBus(SearchResultJourneyDetail returnBus) {
		this.returnBus = returnBus;
	}

}
