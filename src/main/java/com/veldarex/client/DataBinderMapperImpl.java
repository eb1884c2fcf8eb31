package com.veldarex.client;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldarex.client.databinding.FragmentFiftyTonesBindingImpl;

/**
 * The app's data-binding mapper (the data-binding compiler writes it for a normal build): the one
 * binding layout, fragment_fifty_tones, whose root carries the tag layout/fragment_fifty_tones_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_fifty_tones && "layout/fragment_fifty_tones_0".equals(view.getTag())) {
            return new FragmentFiftyTonesBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/fragment_fifty_tones_0".equals(tag) ? R.layout.fragment_fifty_tones : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
