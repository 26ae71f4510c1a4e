/*
 * Shows a list of regions with their Fast Track and Asmita achiever and probable counts, under a
 * header with totals and a live countdown for the current cycle. onCreateView installs a loading
 * adapter. fetchRegionList then replaces it with either a filled adapter or a not-available one. A
 * second request fills the quarter month and parameter lists that Asmita clicks pass on. onResume
 * fetches cycle details into a shared field and rebinds the header, whose binding starts a
 * one-second Timer that redraws the countdown on the UI thread until onDestroy cancels it.
 */
package com.valbenia.android.MyRegion.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails;
import com.valbenia.android.MyRegion.model.GetFastTrackQrterMaster;
import com.valbenia.android.MyRegion.model.GetMonths;
import com.valbenia.android.MyRegion.model.RegionWiseCNGProbableCount;
import com.valbenia.android.MyRegion.model.RegionWiseCNGProbableCountNew;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfAsmitaActivity;
import com.valbenia.android.R;
import com.valbenia.android.Utility.AppConstant;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CycleWiseClubNetsurfFragment extends Fragment {
	/**
	 * The adapter is replaced, not updated, each time the list state changes: showProgressView,
	 * setDataNotAvailable and applyRegionListDataToView each build a new adapter and set it on
	 * recyclerView. It is null until onCreateView runs, so the time callbacks do nothing before
	 * then.
	 */
	RegionListGridAdapter regionListGridAdapter = null;
	RecyclerView recyclerView;
	private View view = null;
	/**
	 * Set whenever an adapter creates a header row and kept across adapter swaps.
	 * getHeaderViewHolder returns this field, so countdown writes go to the most recently created
	 * header.
	 */
	private RegionListGridAdapter.HeaderViewHolder headerViewHolder = null;
	String forecastJsonStr = null;
	String month;
	private ArrayList<RegionWiseCNGProbableCount.Response> observableRegionWiseProbableCount;
	private ArrayList<RegionWiseCNGProbableCountNew.Response> observableRegionWiseProbableCountNew;
	private GetMonths cngStatusInfoObservable;
	private GetMonths  accountInfo;
	private String spValue;
	private int cycleId;
	/**
	 * Created by the first header bind that has cycle data, and cancelled in onDestroy.
	 */
	private Timer timerCountDown;
	private String months;
	private String spParamter;
	private String lastMonth;
	/**
	 * monthList and spParameterList are filled in parallel from the quarter answer, so index i of
	 * both comes from the same quarter. Both stay null until that answer arrives.
	 */
	ArrayList<String> monthList;
	ArrayList<String> spParameterList;
	ArrayList<String> categories;
	ArrayAdapter<String> dataAdapter;
	/**
	 * Written by getCurrentCycle and read by header binding and by each timer tick. Null means no
	 * cycle data, so the countdown and cycle lines are left unchanged.
	 */
	ArrayList<CurrentCycleDetails> currentCycleDetailsdata = null;
	public CycleWiseClubNetsurfFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_cyclewise_club_netsurf, null);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setHasFixedSize(true);
		// The loading adapter goes in first, so the list shows one progress row until
		// fetchRegionList's answer swaps the adapter.
		showProgressView();

		fetchRegionList();

		ClubNetsurfApiInterface phaseWiseClubService = ClubNetsurfApiCall.getPhaseWiseClub()
				.create(ClubNetsurfApiInterface.class);
		// The quarters whose first entry the Asmita counts open.
		phaseWiseClubService.getQtr().enqueue(new Callback<ArrayList<GetFastTrackQrterMaster.Response>>() {
			@Override
			public void onResponse(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Response<ArrayList<GetFastTrackQrterMaster.Response>> responses) {
				try {
					// The lists are created before the loop, so a null body (the
					// NullPointerException caught below) leaves them empty rather than null.
					monthList = new ArrayList<>();
					spParameterList = new ArrayList<>();
					for (GetFastTrackQrterMaster.Response quarter : responses.body()) {
						monthList.add(quarter.getMthName());
						spParameterList.add(quarter.getSPParameter());
					}
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Throwable t) {
			}
		});

		return view;
	}
	/**
	 * Shared with the data adapter: fetchRegionList clears and refills this same instance, then
	 * applyRegionListDataToView builds a new adapter around it.
	 */
	private ArrayList<RegionWiseCNGProbableCount.Response> regionList = new ArrayList<RegionWiseCNGProbableCount.Response>();
	private ArrayList<RegionWiseCNGProbableCountNew.Response> regionListNew = new ArrayList<RegionWiseCNGProbableCountNew.Response>();

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so the cycle header is refreshed each time the
		// fragment returns to the front.
		getCurrentCycle();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown task so the timer thread does not keep running after the fragment is
		// destroyed.
		if (timerCountDown != null) {
			timerCountDown.cancel();
		}
	}

	/**
	 * Sets the timer value on the adapter header view. If the header view is not available then fetches data from the service.
	 * @param remainingTime - updated timer value
	 */
	public void onTimeChange(long remainingTime[], int cycleId) {
		this.cycleId = cycleId;
		// With no adapter nothing happens. If an adapter exists but no header has been created
		// yet, the list is reloaded so that a header can appear. remainingTime must hold days,
		// hours, minutes and seconds at indexes 0 to 3.
		if (regionListGridAdapter != null) {
			if (regionListGridAdapter.getHeaderViewHolder() != null) {
				RegionListGridAdapter.HeaderViewHolder header = regionListGridAdapter.getHeaderViewHolder();
				header. daysTv.setText(remainingTime[0] + "");
				header. hoursTv.setText(remainingTime[1] + "");
				header. minutesTv.setText(remainingTime[2] + "");
				header. secondsTv.setText(remainingTime[3] + "");
			} else {
				showProgressView();
				fetchRegionList();
			}
		}
	}

	/**
	 * Sets the timer controls as not available.
	 */
	public void onTimeNotAvailable() {
		if (regionListGridAdapter != null && regionListGridAdapter.getHeaderViewHolder() != null) {
			RegionListGridAdapter.HeaderViewHolder header = regionListGridAdapter.getHeaderViewHolder();
			// getActivity() is used directly, so this expects the fragment to be attached when
			// called.
			header. daysTv.setText(getActivity().getString(R.string.na));
			header. hoursTv.setText(getActivity().getString(R.string.na));
			header. minutesTv.setText(getActivity().getString(R.string.na));
			header. secondsTv.setText(getActivity().getString(R.string.na));
		}
	}

	public void onChangeLastUpdateTime(final String lastUpdatedTime, final String currentCycleTime, int cycleId) {
		// The header write is posted to the UI thread, so callers may run on a background thread.
		// cycleId is stored whether or not a header exists.
		if (regionListGridAdapter != null && regionListGridAdapter.getHeaderViewHolder() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RegionListGridAdapter.HeaderViewHolder header = regionListGridAdapter.getHeaderViewHolder();
					header. currentCycleTv.setText(getActivity().getString(R.string.current_cycle) + " " + currentCycleTime);
					header. lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + lastUpdatedTime);
				}
			});
		}
		this.cycleId = cycleId;

	}

	/**
	 * Serves one of three list shapes, chosen by the constructor arguments: loading (isLoadingData
	 * true), data not available (null list), or a header row followed by one row per region. The
	 * four totals arrive already summed and are only shown in the header.
	 */
	public class RegionListGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Activity activity;
		private int fastrackachieverCount = 0;
		private int fastrackprobableCount = 0;
		private int asmitaAchieverCount = 0;
		private int asmitaProbableCount = 0;
		private ArrayList<RegionWiseCNGProbableCount.Response> regionList;
		private int resourceId;
		private boolean isLoadingData = false;
		public RegionListGridAdapter(Activity activity, int resourceId, ArrayList<RegionWiseCNGProbableCount.Response> regionList, int fastrackachieverCount, int fastrackprobableCount, int asmitaAchieverCount, int asmitaProbableCount, boolean isLoadingData) {
			this.activity = activity;
			this.regionList = regionList;
			this.resourceId = resourceId;
			this.fastrackachieverCount = fastrackachieverCount;
			this.fastrackprobableCount = fastrackprobableCount;
			this.asmitaAchieverCount = asmitaAchieverCount;
			this.asmitaProbableCount = asmitaProbableCount;
			this.isLoadingData = isLoadingData;

		}

		@Override
		public int getItemCount() {
			// One extra row holds the header, so 5 regions give 6 rows. A null list gives a single
			// row, which is either the progress row or the not-available row.
			if (regionList != null) {
				return regionList.size() + 1;
			}
			return 1;
		}

		@Override
		public int getItemViewType(int position) {
			// Loading takes precedence over everything else, so a loading adapter shows the
			// progress layout at every position.
			if (!isLoadingData) {
				if (regionList != null) {
					if (position == 0) {
						return AppConstant.HEADER_VIEW;
					} else {
						return AppConstant.DETAILS_VIEW;
					}
				} else {
					return AppConstant.DATA_NOT_AVAILABLE_VIEW;
				}
			} else {
				return AppConstant.PROGRESS_VIEW;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View row;
			switch (viewType) {
				case AppConstant.HEADER_VIEW:
					row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_region_grid_header, parent, false);
					// Stored on the fragment so the timer and the time callbacks can reach the
					// header without knowing its adapter position.
					headerViewHolder = new HeaderViewHolder(row);
					return headerViewHolder;
				case AppConstant.DETAILS_VIEW:
					// Detail rows use the layout id given to the constructor; every caller here
					// passes row_region_listnew.
					row = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
					return new DetailsViewHolder(row);
				case AppConstant.DATA_NOT_AVAILABLE_VIEW:
					/*Data Not Available*/
					row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
					return new DataNotAvailableViewHolder(row);
				case AppConstant.PROGRESS_VIEW:
					row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
					return new ProgressViewHolder(row);
				default:
					return null;
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			switch (this.getItemViewType(position)) {
				case AppConstant.HEADER_VIEW:
					initialiseHeaderView((HeaderViewHolder) holder);
					break;
				case AppConstant.DETAILS_VIEW:
					// Position 0 is the header, so row positions shift down by one: position 1
					// shows regionList index 0.
					initDetailsView((DetailsViewHolder) holder, position - 1);
					break;
				case AppConstant.DATA_NOT_AVAILABLE_VIEW:
					/*Data Not Available*/
					break;

			}

		}


		private void initialiseHeaderView(HeaderViewHolder holder) {
			holder.TextViewTotalFastrackAchieversCount.setText("" + fastrackachieverCount);
			holder.TextViewTotalFastrackProbableCount.setText("" + fastrackprobableCount);
			holder.TextViewTotalAsmitaAchieversCount.setText("" + asmitaAchieverCount);
			holder.TextViewTotalAsmitaProbableCount.setText("" + asmitaProbableCount);
			// Reads the fragment's latest cycle data at bind time; if it hasn't arrived yet, the
			// cycle and last-updated lines are filled when getCurrentCycle binds the header again.
			ArrayList<CurrentCycleDetails> currentCycleDetailsdata = CycleWiseClubNetsurfFragment.this.currentCycleDetailsdata;
			// This is called before the cycle lines are set, so the countdown starts or continues
			// as soon as a header with cycle data is bound.
			populateCurrentCycleTimerValue();
			if (currentCycleDetailsdata != null) {
				// Only the first cycle entry feeds the header. A non-null list is never empty
				// here, because getCurrentCycle stores an empty answer as null.
				holder.currentCycleTv.setText(getActivity().getString(R.string.current_cycle) + " " + currentCycleDetailsdata.get(0).getCurrentCycle());
				holder.lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + currentCycleDetailsdata.get(0).getSystemDate());
			}
		}

		private void populateCurrentCycleTimerValue() {
			// Does nothing until both the adapter and the cycle data exist. It is called from
			// header binding and from each timer tick.
			if (regionListGridAdapter != null && currentCycleDetailsdata != null) {
				// Only the first cycle entry is read; the array is days, hours, minutes, seconds,
				// in that order.
				// A fresh answer (systemDataTime 0) is parsed; after that the ticks move it on.
				CurrentCycleDetails cycle = currentCycleDetailsdata.get(0);
				long remainingTime[] = cycle.systemDataTime == 0 ? cycle.getRemainingFormatedTime() : cycle.getRemainingFormatedTime(cycle.systemDataTime);
				// Every redraw calls this, but only the first call creates the timer.
				setTimerCountDown();
				if (regionListGridAdapter.getHeaderViewHolder() != null) {
					RegionListGridAdapter.HeaderViewHolder header = regionListGridAdapter.getHeaderViewHolder();
					header.daysTv.setText(remainingTime[0] + "");
					header.hoursTv.setText(remainingTime[1] + "");
					header.minutesTv.setText(remainingTime[2] + "");
					header.secondsTv.setText(remainingTime[3] + "");
				}
			}
		}

		private void setTimerCountDown() {
			// The null guard means repeated header binds and ticks never start a second timer.
			if (timerCountDown == null) {
				timerCountDown = new Timer();
				// Refresh the header countdown once a second
				timerCountDown.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// The timer runs on its own thread. The activity check skips ticks after
						// the fragment is detached, and runOnUiThread moves the view writes to the
						// main thread.
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Each tick moves the parsed server time on by its 1000 ms.
									if (currentCycleDetailsdata != null && currentCycleDetailsdata.get(0).systemDataTime != 0) currentCycleDetailsdata.get(0).systemDataTime += 1000;
									populateCurrentCycleTimerValue();
								}
							});
						}
					}
				}, 0L, 1000L);
			}
		}

		/**
		 * Returns the fragment's field, not a per-adapter one, so it may be a header created by an
		 * earlier adapter.
		 */
		public HeaderViewHolder getHeaderViewHolder() {
			return headerViewHolder;
		}

		/**
		 * Takes a regionList index, not an adapter position: with 4 regions, only index 3 returns
		 * true.
		 */
		private boolean isThisLastElement(int position) {
			int nextIndex = position + 1;
			if (nextIndex == regionList.size()) {
				return true;
			}
			return false;
		}

		private void initDetailsView(final DetailsViewHolder holder, final int position) {
			RegionWiseCNGProbableCount.Response scrol = regionList.get(position);
			// The second argument is the achieved flag: "1" for the achievers count and "0" for
			// the probables, for both Fast Track and Asmita.
			holder.TextViewAchievers_FastTrack.setOnClickListener(new HandleClickListener(scrol.getRegion(), "1"));
			holder.TextViewProbable_FastTrack.setOnClickListener(new HandleClickListener(scrol.getRegion(), "0"));
			holder.TextViewAchievers_Asmita.setOnClickListener(new HandleClickListenerAsmita(scrol.getRegion(), "1",spValue));
			holder.TextViewProbable_Asmita.setOnClickListener(new HandleClickListenerAsmita(scrol.getRegion(), "0",spValue));
			holder.TextViewAchievers_FastTrack.setText("" + scrol.getAchievedCnt());
			holder.TextViewProbable_FastTrack.setText("" + scrol.getProbableCnt());
			holder.TextViewAchievers_Asmita.setText("" + scrol.getAsmitaAchCnt());
			holder.TextViewProbable_Asmita.setText("" + scrol.getAsmitaProbleCnt());
			// The image path from the answer is parsed as a Uri and loaded by Glide into the
			// region image.
			Uri uri = Uri.parse(scrol.getImagepath());
			Log.d("region image "," "+uri);
			Glide.with(activity).load(uri).into(holder.imageViewRegion);
		}

		/**
		 * Handle the Region item click and open Regionwise Clubnetsurf Achievement Activity
		 */
		public class HandleClickListener implements View.OnClickListener {
			private String regionName;
			private String achievedStatus;//Fast Track Achiever/Probables?
			public HandleClickListener(String regionName, String achievedStatus) {
				this.regionName = regionName;
				this.achievedStatus = achievedStatus;
			}

			@Override
			public void onClick(View v) {
				// Passes the region and flag to the detail screen under the extra keys region_name
				// and achieved_status.
				Intent intent = new Intent(activity, RegionWiseClubNetsurfActivity.class);
				intent.putExtra("region_name", regionName);
				intent.putExtra("achieved_status", achievedStatus);
				activity.startActivity(intent);
			}

		}

		/**
		 * Handle the Region item click and open Regionwise Clubnetsurf Achievement Asmita Activity
		 */
		public class HandleClickListenerAsmita implements View.OnClickListener {
			private String regionName, flag,spParameter;

			public HandleClickListenerAsmita(String regionName, String flag,String spParameter) {
				this.regionName = regionName;
				this.flag = flag;
				this.spParameter = spParameter;
			}

			@Override
			public void onClick(View v) {
				try {
					// Sends the first quarter's parameter and month rather than the spParameter
					// field. If the quarter lists are still null or empty, the exception is
					// swallowed and no screen opens.
					Intent intent=new Intent(activity, RegionWiseClubNetsurfAsmitaActivity.class);
					intent.putExtra("region_name", regionName);
					intent.putExtra("flag", flag);
					intent.putExtra("sp_parameter", spParameterList.get(0));
					intent.putExtra("month", monthList.get(0));
					activity.startActivity(intent);

				} catch (Exception e) {
				}
			}

		}

		public class HeaderViewHolder extends RecyclerView.ViewHolder {
			TextView daysTv, hoursTv, minutesTv, secondsTv, lastUpdatedTv, currentCycleTv;
			TextView TextViewTotalFastrackProbableCount, TextViewTotalFastrackAchieversCount, TextViewTotalAsmitaProbableCount, TextViewTotalAsmitaAchieversCount;


			public HeaderViewHolder(View headerView) {
				super(headerView);
				daysTv = (TextView) headerView.findViewById(R.id.tv_countdown_days);
				hoursTv = (TextView) headerView.findViewById(R.id.tv_countdown_hours);
				minutesTv = (TextView) headerView.findViewById(R.id.tv_countdown_minutes);
				secondsTv = (TextView) headerView.findViewById(R.id.tv_countdown_seconds);
				lastUpdatedTv = (TextView) headerView.findViewById(R.id.tv_last_updated);
				currentCycleTv = (TextView) headerView.findViewById(R.id.tv_current_cycle);
				TextViewTotalFastrackProbableCount = (TextView) headerView.findViewById(R.id.txt_fastrack_region_probable_count_value);
				TextViewTotalFastrackAchieversCount = (TextView) headerView.findViewById(R.id.txt_fastrack_regions_achievers_count_value);
				TextViewTotalAsmitaProbableCount = (TextView) headerView.findViewById(R.id.txt_prob_asmita);
				TextViewTotalAsmitaAchieversCount = (TextView) headerView.findViewById(R.id.txt_achi_asmita);

			}
		}

		public class DetailsViewHolder extends RecyclerView.ViewHolder {
			TextView TextViewAchievers_Asmita, TextViewProbable_Asmita, TextViewAchievers_FastTrack, TextViewProbable_FastTrack;

			ImageView imageViewRegion;
			public DetailsViewHolder(View root) {
				super(root);
				TextViewAchievers_Asmita=(TextView) root.findViewById(R.id.txt_achi_asmita);
				// Tints the four count views dark holo blue; these are the views that
				// initDetailsView gives click listeners.
				TextViewAchievers_Asmita.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
				TextViewProbable_Asmita=(TextView) root.findViewById(R.id.txt_prob_asmita);
				TextViewProbable_Asmita.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
				imageViewRegion=(ImageView)root.findViewById(R.id.img_region_list_image);
				TextViewAchievers_FastTrack=(TextView) root.findViewById(R.id.txt_achi_fasttrack);
				TextViewAchievers_FastTrack.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
				TextViewProbable_FastTrack=(TextView)root.findViewById(R.id.txt_prob_fastrack);
				TextViewProbable_FastTrack.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

			}


		}

		public class ProgressViewHolder extends RecyclerView.ViewHolder {

			RelativeLayout progressWheel;


			public ProgressViewHolder(View progressView) {
				super(progressView);

			}
		}

		public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

			TextView dataNotAvailable;

			public DataNotAvailableViewHolder(View headerView) {
				super(headerView);
				dataNotAvailable = (TextView) headerView.findViewById(R.id.txt_data_not_available);
			}
		}

	}

	/**
	 * This method is to fetch the region list from the service
	 */
	private void fetchRegionList() {
		ClubNetsurfApiInterface clubNetsurfApi = ClubNetsurfApiCall.getPhaseWiseClub()
				.create(ClubNetsurfApiInterface.class);
		 // Retrofit on Android delivers this callback on the main thread by default, which lets it
		 // swap the RecyclerView adapter directly.
		 clubNetsurfApi.getRegionWiseCNGProbableCount()
				.enqueue(new Callback<ArrayList<RegionWiseCNGProbableCount.Response>>() {
					@Override
					public void onResponse(Call<ArrayList<RegionWiseCNGProbableCount.Response>> call, Response<ArrayList<RegionWiseCNGProbableCount.Response>> responses) {
						try {
							// A null body or an empty list shows "data not available".
							if (responses != null && responses.body() != null && responses.body().size() > 0 ) {
								regionList.clear();
								regionList.addAll(responses.body());
								applyRegionListDataToView();
								setDataAvailable();
							} else {
								setDataNotAvailable();
							}
						} catch (NullPointerException npe) {
							npe.printStackTrace();
						} catch (IllegalStateException e) {
							// ignored
						}
					}

					@Override
					public void onFailure(Call<ArrayList<RegionWiseCNGProbableCount.Response>> call, Throwable t) {
						try {
							// A failed call shows the not-available row in place of the progress
							// row.
							setDataNotAvailable();
						} catch (NullPointerException e){

						} catch (IllegalStateException ise) {
							// ignored
						}



					}
				});

	}

	/**
	 * Get the cycle time and details from the service
	 */
	private void getCurrentCycle() {
		ClubNetsurfApiInterface clubNetsurfApi = ClubNetsurfApiCall.getPhaseWiseClub()
				.create(ClubNetsurfApiInterface.class);

		clubNetsurfApi.getCycleCompHeader().enqueue(new Callback<ArrayList<CurrentCycleDetails>>() {

			@Override
			public void onResponse(Call<ArrayList<CurrentCycleDetails>> call, Response<ArrayList<CurrentCycleDetails>> currentCycleDetailsValue) {
				try {
					// An empty body is stored as null; on failure the previous cycle data is kept.
					ArrayList<CurrentCycleDetails> body = currentCycleDetailsValue.body();
					currentCycleDetailsdata = body != null && body.isEmpty() ? null : body;
					// The header may have been bound before this answer came: bind it again.
					if (regionListGridAdapter != null) regionListGridAdapter.notifyItemChanged(0);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}


			}

			@Override
			public void onFailure(Call<ArrayList<CurrentCycleDetails>> call, Throwable t) {

			}
		});


	}

	/**
	 * Set the region list data from the service to adapter object and set to the view.
	 */
	private void applyRegionListDataToView() {
		int fastrackprobableCount = 0;
		int fastrackachieverCount = 0;
		int asmitaAchieverCount = 0;
		int asmitaProbableCount = 0;

		// Sums each count over all regions for the header. For example, two regions with 3 and 4
		// achievers give a Fast Track achiever total of 7.
		for (int i = 0; i < regionList.size(); i++) {
			fastrackachieverCount = fastrackachieverCount + regionList.get(i).getAchievedCnt();
			fastrackprobableCount = fastrackprobableCount + regionList.get(i).getProbableCnt();
			asmitaAchieverCount = asmitaAchieverCount + regionList.get(i).getAsmitaAchCnt();
			asmitaProbableCount = asmitaProbableCount + regionList.get(i).getAsmitaProbleCnt();
		}
		// A loading flag of false with a non-null list gives the header followed by one row per
		// region.
		regionListGridAdapter = new RegionListGridAdapter(getActivity(), R.layout.row_region_listnew, regionList, fastrackachieverCount, fastrackprobableCount, asmitaAchieverCount, asmitaProbableCount, false);
		recyclerView.setAdapter(regionListGridAdapter);

	}

	/**
	 * Set data to recycler view.
	 */
	private void setDataAvailable() {
		// Only makes the list visible; applyRegionListDataToView has already set the data just
		// before.
		recyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * If data not available, then initiate control Data Not Available.
	 */
	private void setDataNotAvailable() {
		// A null list with loading false gives the single data-not-available row.
		regionListGridAdapter = new RegionListGridAdapter(getActivity(), R.layout.row_region_listnew, null, 0, 0, 0, 0, false);
		recyclerView.setAdapter(regionListGridAdapter);
	}

	/**
	 * Show progress bar while waiting for data from service.
	 */
	private void showProgressView() {
		// Loading true gives the single progress row; the counts are zero because nothing is shown
		// yet.
		regionListGridAdapter = new RegionListGridAdapter(getActivity(), R.layout.row_region_listnew, null, 0, 0, 0, 0, true);
		recyclerView.setAdapter(regionListGridAdapter);
	}



}
