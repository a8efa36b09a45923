/*
 * Shows an update prompt with a title, bullet-point description lines and a confirm button.
 * configure stores the settings; bindViews looks up the views and then applies the settings
 * through initData, so they are read once each time the views are created. Confirm opens the given
 * URL, or the app's market page when none is given. In forced mode the close button is hidden,
 * cancelling is off and the dialog stays open after confirm. onStart widens the window to the full
 * screen width and records when the prompt was shown.
 */
package com.torneria.freecall.common.cloud.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.util.AppLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ui.widget.AbstractCustomDialogFragment;
import com.torneria.freecall.core.R;

import java.util.List;

public class VersionDialogFragment extends AbstractCustomDialogFragment implements View.OnClickListener {

    /**
     * When true, the close button is hidden, the dialog is not cancelable and confirm does not
     * dismiss.
     */
    private boolean forceUpdate;
    private String title;
    private List<String> descriptions;
    /**
     * URL opened by confirm; a null or empty value falls back to the app market page.
     */
    private String actionTarget;

    private TextView confirmButton;
    private ImageView closeButton;

    private TextView titleView;
    private LinearLayout descContainer;

    public VersionDialogFragment() {
        // Starts non-cancelable; initData later recomputes this from forceUpdate.
        setCancelable(false);
    }

    /**
     * Runs from bindViews, so configure must be called before the views are created. Otherwise the
     * defaults are shown: optional, with no title or descriptions.
     */
    private void initData() {
        setCancelable(!forceUpdate);
        closeButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        closeButton.setColorFilter(getResources().getColor(R.color.white));

        // A null or empty title leaves whatever text the layout supplies.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        confirmButton.setOnClickListener(this);

        // A null or empty list leaves the container as inflated, with no lines added.
        if(descriptions == null || descriptions.size() == 0) {
            return;
        }
        TextView tmpTv;
        for(String item:descriptions) {
            tmpTv = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START;
            // setMargins takes pixels, so this top margin is 8 px, not 8 dp.
            params.setMargins(0,8,0,0);
            tmpTv.setLayoutParams(params);
            tmpTv.setTextColor(getResources().getColor(R.color.text_color_696969));
            // The one-argument setTextSize uses sp, so this is 15 sp.
            tmpTv.setTextSize(15);
            addBulletLine(tmpTv, item);
            descContainer.addView(tmpTv);
        }
    }

    // Prefixes the line with a bullet and indents wrapped lines past it.
    private void addBulletLine(TextView tv, String message) {
        String targetMessage = "\u00B7 " + message;

        SpannableString spannableString = new SpannableString(targetMessage);
        // The first line gets no indent and wrapped lines get 7 dp, converted to pixels, so they
        // start past the bullet; the span covers the whole string.
        LeadingMarginSpan.Standard leadingMarginSpan =
                new LeadingMarginSpan.Standard(0, WindowUiUtils.dpToPx(getContext(), 7));
        spannableString.setSpan(leadingMarginSpan, 0, targetMessage.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_version_close) {
            dismiss();
        } else if(id == R.id.tv_version_btn) {
            if(TextUtils.isEmpty(actionTarget)) {
                AppLauncher.openAppMarket(getContext(), "com.torneria.freecall");
            } else {
                AppLauncher.openUrl(getContext(), actionTarget);
            }

            // In forced mode the dialog stays up after the market page or URL opens, so it is
            // still showing when the user returns.
            if(!forceUpdate) {
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dialogWidth = displayMetrics.widthPixels;
        // Height is kept from the window's current attributes; only the width becomes the full
        // display width in pixels.
        int dialogHeigh = getDialog().getWindow().getAttributes().height;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeigh);

        // Stores the current time in milliseconds on every onStart, so bringing the dialog back to
        // the foreground also refreshes it.
        StorageFacade.put("sp_key_version_last_suggest_show_time", System.currentTimeMillis());
    }

    @Override
    public void bindViews() {
        closeButton = (ImageView) findViewById(R.id.img_version_close);
        // Only close gets its listener here; confirm's listener is set in initData.
        closeButton.setOnClickListener(this);

        confirmButton = (TextView) findViewById(R.id.tv_version_btn);

        titleView = (TextView) findViewById(R.id.tv_version_title);
        descContainer = (LinearLayout) findViewById(R.id.ll_version_desc);

        initData();
    }

    @Override
    public View createContentView() {
        setStyle(STYLE_NORMAL,android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_layout, null);
        return view;
    }

    /**
     * Returns this for chaining; the list is kept by reference, so changes made to it before the
     * views are bound are shown.
     */
    public VersionDialogFragment configure(boolean forceUpdate, String title, List<String> descriptions, String actionTarget) {
        this.forceUpdate = forceUpdate;
        this.title = title;
        this.descriptions = descriptions;
        this.actionTarget = actionTarget;
        return this;
    }

}
