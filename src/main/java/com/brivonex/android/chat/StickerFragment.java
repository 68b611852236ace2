package com.brivonex.android.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.app.adapter.StickerPagerAdapter;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.sqlite.StickerDBHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The sticker panel of a chat: one page per gallery (recently used first). A tapped sticker is
 * posted as a StickerClickEvent by the pager's adapter.
 */
public class StickerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        LinkedHashMap<StickerData, ArrayList<StickerData>> stickers =
                StickerDBHandler.createHashMap(requireContext());
        pager.setAdapter(new StickerPagerAdapter(requireActivity(),
                StickerDBHandler.getGalleries(stickers), stickers,
                StickerDBHandler.createRecentUsedStickers(requireContext())));
        return pager;
    }
}
