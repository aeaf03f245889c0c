package com.obratix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.StringResourceIds;

/**
 * The agreement line of a registration form: a check box ("I have read and agree to the") and a
 * button naming the user agreement, which the screen opens through setButtonOnClickListener.
 */
public class CheckBoxAgreeLayout extends LinearLayout {
    private final CheckBox checkBox;
    private final Button agreementButton;

    public CheckBoxAgreeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        checkBox = new CheckBox(context);
        checkBox.setId(IdResources.obratix_id_checkboxAgree_custom);
        checkBox.setText(StringResourceIds.obratix_agree);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        agreementButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        agreementButton.setId(IdResources.obratix_id_buttonAgreement_custom);
        agreementButton.setText(StringResourceIds.obratix_agreement);
        addView(agreementButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        agreementButton.setOnClickListener(listener);
    }
}
