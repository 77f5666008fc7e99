/*
 * Shows a screen that fetches a rate timeline from the JSON API and lists its entries in a
 * vertical RecyclerView. onCreateView inflates the layout and sets up the toolbar, then the views;
 * setting up the views also starts the request, so the list and the progress dialog must exist
 * before it runs. The request runs asynchronously while a progress dialog is shown. A successful
 * response whose success flag is 1 passes its entries to setAdapter, and a transport failure only
 * shows a toast.
 */
package com.sybelia.ui.fragment.rate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sybelia.R;
import com.sybelia.client.JsonApiClient;
import com.sybelia.model.rate.RateTimeLine;
import com.sybelia.model.rate.TimeLines;
import com.sybelia.ui.adapter.RateListAdapter;
import com.sybelia.ui.view.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateListFragment extends SupportFragment {

    private RecyclerView rvRateList;
    /**
     * Starts empty and is the list handed to the adapter's constructor; the fetched entries reach
     * the adapter through its add method.
     */
    private List<TimeLines> dataList = new ArrayList<>();
    private ProgressDialogHelper dialogHelper;

    public static RateListFragment newInstance() {

        // The Bundle stays empty because the fragment reads no arguments.
        Bundle args = new Bundle();

        RateListFragment fragment = new RateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_list, container, false);
        initToolbar(view);
        initViews(view);
        return view;
    }

    private void initToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Rate List");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow pops this fragment off the back stack.
                pop();
            }
        });
    }

    private void initViews(View view) {
        rvRateList = view.findViewById(R.id.rv_rate_list);
        dialogHelper = new ProgressDialogHelper(getContext());
        // Must run after rvRateList and dialogHelper are assigned, because the callbacks use both.
        initRateListApi();
    }

    private void initRateListApi() {
        if (dialogHelper != null) {
            dialogHelper.show();
        }
        Call<RateTimeLine> call = JsonApiClient.getInstance().getClient().getRateTimeLine();
        call.enqueue(new Callback<RateTimeLine>() {
            @Override
            public void onResponse(@NonNull Call<RateTimeLine> call, @NonNull Response<RateTimeLine> response) {
                // isAdded skips the list update when the response arrives after the fragment has
                // left its activity, since getContext and the views may be gone by then. A null
                // body, or a success value other than 1, leaves the list empty without any
                // message.
                if (response.isSuccessful() && isAdded()) {
                    RateTimeLine timeLine = response.body();
                    if (timeLine != null && timeLine.getSuccess() == 1) {
                        setAdapter(timeLine.getTimelines());
                    }
                }
                // The dialog is dismissed after every response, whether or not it was successful
                // or accepted.
                dialogHelper.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<RateTimeLine> call, @NonNull Throwable t) {
                // A transport failure dismisses the dialog and, while the fragment is on screen,
                // shows a short toast. It does not retry.
                dialogHelper.dismiss();
                if (isAdded()) {
                    Toast.makeText(getContext(), "Fails to connect api", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setAdapter(List<TimeLines> timeLines) {
        // Each call builds a new adapter and adds another divider decoration. It runs at most once
        // per view here, because the request is started only from initViews.
        RateListAdapter adapter = new RateListAdapter(dataList);
        rvRateList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvRateList.setHasFixedSize(true);
        rvRateList.setNestedScrollingEnabled(false);
        rvRateList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvRateList.setAdapter(adapter);
        adapter.add(timeLines);
    }
}
