/*
 * Fills a caller-number list inside a confirm dialog and places a call with the chosen number. The
 * constructor takes the dialog, the callee and the dialog's root view, and `show()` then builds
 * the list before loading data into it. The data is the user's own numbers with an anonymous entry
 * appended. Tapping an entry writes that number into the shared `Callee` and hands it to
 * `CallHelper.validateAndCall`. The dialog closes once the call starts or when the close button is
 * pressed.
 */
package com.torneria.freecall.call.confirm;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;

public class CallConfirmDialogHelper {

    private final Context appContext;
    private final DialogFragment dialogFragment;
    private final Callee callee;

    private RecyclerView recyclerView;
    private CallConfirmSelectCallerNumListAdapter adapter;

    public CallConfirmDialogHelper(@NonNull DialogFragment dialogFragment,
                                   @NonNull Callee callee,
                                   @NonNull View rootView) {
        this.dialogFragment = dialogFragment;
        // `getContext()` must be non-null here, so the fragment has to be attached when the helper
        // is built; the application context is kept so the helper does not hold on to the
        // activity.
        this.appContext = dialogFragment.getContext().getApplicationContext();
        this.callee = callee;
        this.rootView = rootView;
    }

    private final View rootView;

    public void show(){
        // This order matters: `loadCallerNumbers` uses `adapter`, which only exists after
        // `setupList` has run.
        setupList(rootView);
        loadCallerNumbers();
    }

    private void loadCallerNumbers(){       //列表加载当前已存在的号码
        final OwnNumbersResponse result = SecondNumberUtils.loadOwnNumbersResponse();
        // With no response or no own numbers, nothing is set on the adapter, so the list stays
        // empty and no anonymous entry appears.
        if (result != null && result.ownNumbers != null && result.ownNumbers.size() > 0) {
            //显示匿名
            OwnNumberBean anonymous_ownNumberBean = new OwnNumberBean();
            anonymous_ownNumberBean.phoneNumber = appContext.getString(R.string.second_number_anonymous_call);
            // The anonymous entry is added last and is recognised later only by matching its text
            // against the same string resource.
            result.ownNumbers.add(anonymous_ownNumberBean);

            adapter.setDataList(result.ownNumbers);
            adapter.notifyDataSetChanged();
        }
    }
    private void setupList(View view){
        recyclerView = view.findViewById(R.id.display_caller_id_number_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new CallConfirmSelectCallerNumListAdapter(appContext);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CallConfirmSelectCallerNumListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                try {
                    String number = adapter.getItem(position).phoneNumber;

                    //匿名
                    if( appContext.getString(R.string.second_number_anonymous_call).equals(number)){
                        number = "";
                    }
                    // This changes the `Callee` object passed in, so whoever created this helper
                    // sees the chosen number too.
                    callee.number = number;

                    // The host activity is cast to `BaseActivity`; if the cast or the call throws,
                    // the catch below prints the error and the dialog stays open.
                    CallHelper.validateAndCall(
                            (BaseActivity)dialogFragment.getActivity(),
                            callee,
                            new CallHelper.CallStartListener() {
                                @Override
                                public void onCallStart() {
                                    //关闭对话框
                                    dialogFragment.dismissAllowingStateLoss();
                                }

                            });

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });

        view.findViewById(R.id.display_caller_id_close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭对话框
                        dialogFragment.dismissAllowingStateLoss();
                    }
                });
    }
}
