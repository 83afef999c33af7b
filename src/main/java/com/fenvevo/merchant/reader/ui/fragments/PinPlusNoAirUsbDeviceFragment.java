/*
 * Connect status screen that shows the no-Air-USB-device message. It supplies the parent's status
 * pieces: a generic circle tinted with the theme's notify color attribute, a warning vector icon
 * and the message string. onCreateView builds the parent's view and then appends a close button
 * layout to it.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.util.DrawableUtils;

import androidx.appcompat.content.res.AppCompatResources;

public class PinPlusNoAirUsbDeviceFragment extends PinPlusGenericConnectFragment {

    @Override
    public Drawable getStatusImageBackground() {
        return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorNotify);
    }

    @Override
    public Drawable getStatusImageIcon() {
        return AppCompatResources.getDrawable(requireContext(), R.drawable.sumup_vector_warning);
    }

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_no_air_usb_device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with the root as parent attaches the close button to it, so the parent's root
        // view must be a ViewGroup or the cast fails.
        getLayoutInflater(savedInstanceState).inflate(R.layout.sumup_button_close, (ViewGroup) root);
        return root;
    }


}
