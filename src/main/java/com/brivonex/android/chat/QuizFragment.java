package com.brivonex.android.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.brivonex.android.app.adapter.QuizGridAdapter;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The quiz panel of a chat: the grid of quizzes with who has played each with this match
 * (arguments: "match_id"). A tapped quiz is posted as a QuizClickEvent by the grid's adapter.
 */
public class QuizFragment extends Fragment {
    private GridView mGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGridView = new GridView(requireContext());
        mGridView.setNumColumns(3);
        setQuizGridAdapter();
        return mGridView;
    }

    /** Reloads the quizzes and their statuses. */
    public void setQuizGridAdapter() {
        if (mGridView == null || getActivity() == null) {
            return;
        }
        String matchId = getArguments() != null ? getArguments().getString("match_id") : null;
        HashMap<Integer, Boolean> flareMap = new HashMap<>();
        HashMap<Integer, Boolean> animationMap = new HashMap<>();
        LinkedHashMap<Integer, String> statusMap = QuizDBHandler.createStatusMap(getActivity(),
                Utility.getMyId(getActivity()), matchId, flareMap, animationMap);
        mGridView.setAdapter(new QuizGridAdapter(getActivity(), QuizDBHandler.createQuizList(getActivity()),
                statusMap, matchId, flareMap, animationMap, QuizDBHandler.returnMaxId(getActivity())));
    }
}
