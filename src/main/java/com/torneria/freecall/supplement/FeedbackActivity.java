/*
 * Builds a feedback form in code and posts it to the server. submit trims the text, refuses an
 * empty one with a toast, copies the text and e-mail into a FeedbackSubmitRequest and sends it to
 * the host's feedback path. The button stays disabled while the request runs. The callback then
 * either closes the screen or re-enables the button and shows a failure toast.
 */
package com.torneria.freecall.supplement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.ToastHelper;

/**
 * Feedback screen, opened from the drawer and from a low star rating: a text and an optional
 * e-mail, sent to the server's "feedback" path as a FeedbackSubmitRequest. An empty text is not
 * sent.
 */
public class FeedbackActivity extends ToolbarCommonActivity {

    /**
     * Held as fields because submit reads both texts and toggles the button after onCreate has
     * built them.
     */
    private EditText contentEdit;
    private EditText emailEdit;
    private Button submitButton;

    public static void open(Context context) {
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context,
                new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, for example 48 px at density 3.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        contentEdit = new EditText(this);
        contentEdit.setHint("Feedback");
        // At least five lines tall, and top-start gravity puts typed text at the top-left corner
        // instead of centering it vertically.
        contentEdit.setMinLines(5);
        contentEdit.setGravity(Gravity.TOP | Gravity.START);
        root.addView(contentEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        emailEdit = new EditText(this);
        emailEdit.setHint("Email");
        // The e-mail variation only chooses the keyboard; submit does not check the address before
        // sending.
        emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(emailEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        submitButton = new Button(this);
        submitButton.setText("Submit");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submitButton);

        setContentView(root);
        setToolbarTitle(com.torneria.freecall.R.string.drawer_feedback);
    }

    private void submit() {
        // Trimming first means text made only of spaces counts as empty and is rejected.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showShortToast(this, false, "Please enter your feedback");
            return;
        }
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setContent(content);
        // An empty e-mail is sent as an empty string, since only the content is required.
        request.setEmail(emailEdit.getText().toString().trim());
        // Disabled before sending, so more taps cannot post the same feedback again while the
        // request runs.
        submitButton.setEnabled(false);
        // Toasts use the application context because the success path finishes this activity right
        // after showing one.
        final Context appContext = getApplicationContext();
        // Only success or failure of the task is read; the reply body is not used.
        com.bribeza.base.network.RequestManager.PickSpecialBaselines()
                .ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "feedback"), request,
                        com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2.class,
                        new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2>() {
                            @Override
                            public void onTask(@NonNull Task<com.torneria.freecall.common.SkinTraitsChromaticity.KiloTaggingCoalescing_2> task) {
                                if (task.isSuccessful()) {
                                    ToastHelper.showShortToast(appContext, true, "Thanks for your feedback");
                                    // The form closes only once the request succeeded.
                                    finish();
                                } else {
                                    // Re-enabled only on failure, so the user can retry with the
                                    // typed text still in place.
                                    submitButton.setEnabled(true);
                                    ToastHelper.showShortToast(appContext, false, "Submit failed, please try again");
                                }
                            }
                        });
    }
}
