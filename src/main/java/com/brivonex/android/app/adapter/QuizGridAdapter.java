/*
 * Fills a grid of quizzes for one match. At construction it reads the user's own profile thumbnail
 * from preferences and the match's profile picture from the message database. Each cell shows the
 * quiz image and name, a "new" label or a flare, and overlays for who has a result: both people,
 * only the user, or only the match. The match's picture can fade in, and a per-view token stops
 * late Picasso callbacks from touching a recycled cell. Taps on the image or name post a
 * QuizClickEvent with the quiz id, name and status.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.QuizClickEvent;
import com.brivonex.android.app.listener.ImageWriteCompleteInterface;
import com.brivonex.android.app.modal.QuizData;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizGridAdapter extends BaseAdapter {
    private final Activity aActivity;
    private final ArrayList<QuizData> quizList;
    /**
     * Keyed by quiz id; a true value shows the flare, unless the quiz is marked new.
     */
    private final HashMap<Integer, Boolean> flareMap;
    /**
     * Keyed by quiz id; a true value makes the match picture fade in rather than appear at once.
     */
    private final HashMap<Integer, Boolean> animationMap;
    /**
     * Quiz ids above this are labelled new, but only when it is positive.
     */
    private final int maxQuizId;
    private final String userImageUrl;
    private final String matchImageUrl;
    /**
     * Maps quiz id to result type ("BOTH", "USER", "MATCH"); a null map or a missing id shows no
     * overlays.
     */
    private HashMap<Integer, String> quizStatus;


    public QuizGridAdapter(Activity activity, ArrayList<QuizData> quizlist, HashMap<Integer,
            String> quizStatus, String matchId, HashMap<Integer, Boolean> flareMap, HashMap<Integer, Boolean>
                                   animationMap, int maxQuizId) {
        super();
        this.aActivity = activity;
        this.quizList = quizlist;
        this.quizStatus = quizStatus;
        this.flareMap = flareMap;
        this.maxQuizId = maxQuizId;
        this.animationMap = animationMap;
        String selfId = Utility.getMyId(activity);
        this.userImageUrl = SPHandler.getString(activity, "USER_PROFILE_THUMB");
        // getProfilePic is called on the returned metadata at once, so a null result would throw
        // during construction.
        this.matchImageUrl = MessageDBHandler.getMatchMessageMetaData(selfId, matchId,
                activity).getProfilePic();

    }

    @Override
    public int getCount() {
        return quizList.size();
    }

    @Override
    public Object getItem(int position) {
        return quizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The grid's item id is the quiz id, not the position.
        return quizList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Reuses convertView when given; the holder is made once per inflated view and kept in its
        // tag.
        if (rowView == null) {
            rowView = View.inflate(aActivity, R.layout.quiz_grid_item, null);
            rowView.setTag(new QuizViewHolder(rowView));
        }
        final QuizViewHolder holder = (QuizViewHolder) rowView.getTag();
        // Updated on every bind so onClick reports the quiz this recycled view now shows.
        holder.quiz = quizList.get(position);

        ImageWriteCompleteInterface imageWriteCompleteInterface = new ImageWriteCompleteInterface() {
            @Override
            public void onSuccess(long writeDBMilliSeconds) {
            }

            @Override
            public void onFail(Exception e, long writeDBMilliSeconds) {
                Picasso.get().load(holder.quiz.getImageUrl()).transform(new CircleTransformation()).into
                        (holder.image);
            }
        };

        // Loads the quiz image through ImageCacheHelper under its cache key, circle-cropped; the
        // default photo set in the holder constructor shows until then.
        ImageCacheHelper.with(aActivity)
                .loadWithKey(holder.quiz.getImageUrl(), holder.quiz.getImageCacheKey())
                .transform(new CircleTransformation())
                .into(holder.image, null);

        // With maxQuizId 10, quiz 12 shows "new" and no flare; with maxQuizId 0 no quiz is new,
        // and the flare comes from flareMap.
        if ((quizList.get(position).getId() > maxQuizId) && (maxQuizId > 0)) {
            holder.newQuizTv.setVisibility(View.VISIBLE);
            holder.flare.setVisibility(View.GONE);
        } else if (flareMap != null && flareMap.get(quizList.get(position).getId()) != null) {
            holder.newQuizTv.setVisibility(View.GONE);
            // The null check above keeps this unboxing from throwing.
            if (flareMap.get(quizList.get(position).getId())) {
                holder.flare.setVisibility(View.VISIBLE);
            } else {
                holder.flare.setVisibility(View.GONE);
            }
        } else {
            holder.newQuizTv.setVisibility(View.GONE);
            holder.flare.setVisibility(View.GONE);
        }

        holder.textView.setText(quizList.get(position).getName());

        if (quizStatus != null) {
            String resultType = quizStatus.get(quizList.get(position).getId());
            if (resultType != null) {

                boolean animationFlag = false;

                // The animation flag defaults to false when the map or its entry is absent.
                if (animationMap != null && animationMap.get(quizList.get(position).getId()) != null) {
                    animationFlag = animationMap.get(quizList.get(position).getId());
                }
                setOverlay(holder.overlay_1, holder.overlay_2, holder.overlay_3, resultType, animationFlag);
            } else {
                setOverlay(holder.overlay_1, holder.overlay_2, holder.overlay_3, "NONE", false);
            }
        } else {
            setOverlay(holder.overlay_1, holder.overlay_2, holder.overlay_3, "NONE", false);
        }

        return rowView;
    }

    private void setOverlay(ImageView overlay1, ImageView overlay2, ImageView overlay3, String resultType,
                            boolean animationFlag) {
        // Clearing the tags makes callbacks still in flight from an earlier bind see a different
        // token and stop.
        overlay2.setTag(null);
        overlay3.setTag(null);
        // Only "BOTH" ignores case; "USER" and "MATCH" must match exactly, so "user" falls through
        // and hides every overlay.
        if (resultType.equalsIgnoreCase("BOTH")) {
            overlay1.setVisibility(View.VISIBLE);
            Picasso.get().load(userImageUrl)
                    .transform(new CircleTransformation()).placeholder(R.drawable.default_level_pic).fit().into
                    (overlay1);
            callAlphaAnimation(animationFlag, overlay2, matchImageUrl);
            overlay3.setVisibility(View.GONE);
        } else if (resultType.equals("USER")) {
            overlay1.setVisibility(View.GONE);
            overlay2.setVisibility(View.GONE);
            overlay3.setVisibility(View.VISIBLE);
            Picasso.get().load(userImageUrl)
                    .transform(new CircleTransformation()).placeholder(R.drawable.default_level_pic).fit().into
                    (overlay3);
        } else if (resultType.equals("MATCH")) {
            overlay1.setVisibility(View.GONE);
            overlay2.setVisibility(View.GONE);
            // overlay3 is made visible (or INVISIBLE before a fade) inside callAlphaAnimation.
            callAlphaAnimation(animationFlag, overlay3, matchImageUrl);
        } else {
            overlay1.setVisibility(View.GONE);
            overlay2.setVisibility(View.GONE);
            overlay3.setVisibility(View.GONE);
        }
    }

    private void callAlphaAnimation(final boolean animationFlag, final ImageView overlay, final String imageUrl) {

        // The animated path hides the view, fetches the image into Picasso's cache, loads it into
        // the view and then fades it in; if the fetch fails, it uses the default picture instead.
        if (animationFlag) {
            overlay.setVisibility(View.INVISIBLE);
            // A fresh object compared by identity, so only the most recent bind of this view
            // matches.
            final Object token = new Object();
            overlay.setTag(token);
            Picasso.get().load(imageUrl).fetch(new Callback() {
                @Override
                public void onSuccess() {
                    // A different tag means the view has been rebound, so this result is dropped.
                    if (overlay.getTag() != token) {
                        return;
                    }
                    Picasso.get().load(imageUrl).transform(new CircleTransformation()).fit().into(overlay,
                            new Callback() {
                                public void onSuccess() {
                                    if (overlay.getTag() == token) {
                                        showAlphaAnimation(overlay, animationFlag);
                                    }
                                }

                                // The fade runs on a load error too, so the view never stays
                                // INVISIBLE.
                                public void onError(Exception e) {
                                    if (overlay.getTag() == token) {
                                        showAlphaAnimation(overlay, animationFlag);
                                    }
                                }
                            });
                }

                @Override
                public void onError(Exception e) {
                    if (overlay.getTag() != token) {
                        return;
                    }
                    Picasso.get().load(R.drawable.default_level_pic)
                            .transform(new CircleTransformation()).fit().into
                            (overlay, new Callback() {
                                public void onSuccess() {
                                    if (overlay.getTag() == token) {
                                        showAlphaAnimation(overlay, animationFlag);
                                    }
                                }

                                public void onError(Exception e) {
                                    if (overlay.getTag() == token) {
                                        showAlphaAnimation(overlay, animationFlag);
                                    }
                                }
                            });
                }
            });
        } else {
            // The non-animated path shows the view at once, with a placeholder until the image
            // arrives.
            overlay.setVisibility(View.VISIBLE);
            Picasso.get().load(imageUrl).transform(new CircleTransformation()).placeholder(R.drawable
                    .default_level_pic).fit().into(overlay);
        }
    }

    private void showAlphaAnimation(View viewToAnimate, boolean animationFlag) {
        // Visibility is restored before any animation, so the view is shown even when no fade
        // runs.
        viewToAnimate.setVisibility(View.VISIBLE);
        if (animationFlag) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            // Fades from fully transparent to opaque over 2000 ms; fillAfter keeps the final
            // opaque state.
            anim.setDuration(2000);
            anim.setFillAfter(true);
            viewToAnimate.startAnimation(anim);
        }
    }

    /**
     * Holds a cell's views and its current quiz, and handles taps on the image and the name.
     */
    public class QuizViewHolder implements View.OnClickListener {
        final ImageView image;
        final ImageView flare;
        final TextView textView;
        final TextView newQuizTv;
        final ImageView overlay_1;
        final ImageView overlay_2;
        final ImageView overlay_3;
        QuizData quiz;


        public QuizViewHolder(View rowView) {
            this.image = (ImageView) rowView.findViewById(R.id.quizImage);
            this.flare = (ImageView) rowView.findViewById(R.id.fire);
            // Sets the default quiz photo once when the holder is made; the cached load in getView
            // replaces it.
            Picasso.get().load(R.drawable.quiz_default_photo).noFade().into(image);
            this.textView = (TextView) rowView.findViewById(R.id.quizText);
            this.newQuizTv = (TextView) rowView.findViewById(R.id.newTextView);
            this.overlay_1 = (ImageView) rowView.findViewById(R.id.overlay1);
            this.overlay_2 = (ImageView) rowView.findViewById(R.id.overlay2);
            this.overlay_3 = (ImageView) rowView.findViewById(R.id.overlay3);

            // Overlays start hidden until setOverlay decides which to show.
            overlay_1.setVisibility(View.GONE);
            overlay_2.setVisibility(View.GONE);
            overlay_3.setVisibility(View.GONE);

            this.textView.setOnClickListener(this);
            this.image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The status is null when there is no status map or no entry for this quiz.
            Utility.fireBusEvent(aActivity, true, new QuizClickEvent(
                    quiz.getId(),
                    quiz.getName(),
                    false,
                    quizStatus != null ? quizStatus.get(quiz.getId()) : null,
                    "quiz_item_in_drawer_clicked"));
        }

    }

}
