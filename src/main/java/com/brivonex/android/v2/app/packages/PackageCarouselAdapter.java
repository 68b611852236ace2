/*
 * Builds each page of a package carousel from a list of Carousal items, inflating one layout per
 * position and choosing between two looks. A title containing "Don't let" shows its image in a
 * circular profile view, with a fixed "Don't let" heading and the rest of the title as a name
 * line. Any other title shows a plain image under the full title. The description is filled the
 * same way in both cases.
 */
package com.brivonex.android.v2.app.packages;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.io.model.Carousal;
import com.brivonex.android.v2.app.commons.BasePagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PackageCarouselAdapter extends BasePagerAdapter<Carousal> {

    /**
     * The same list passed to the base class; pages read their item from it by position.
     */
    private ArrayList<Carousal> carousalList;

    public PackageCarouselAdapter(Context ctx, ArrayList<Carousal> carousals) {
        super(ctx, carousals);
        carousalList = carousals;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mInflater.inflate(R.layout.package_carousal, container, false);

        ImageView imageView = itemView.findViewById(R.id.image);
        CircleImageView profileImage = itemView.findViewById(R.id.profileImage);
        TextView titleTV = itemView.findViewById(R.id.title_tv);
        TextView descriptionTV = itemView.findViewById(R.id.text_tv);
        TextView name = itemView.findViewById(R.id.name);
        // The check is case-sensitive, so a title with "don't let" takes the plain branch.
        if (carousalList.get(position).title.contains("Don't let")) {

            profileImage.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            Picasso.get().load(carousalList.get(position).url).into(profileImage);
            // Math.min in the name line below keeps the cut inside the title. A bare "Don't let"
            // has length 9, so the cut point of 10 becomes 9 and the name shows only " go!".
            // Html.fromHtml also parses the title text as HTML.
            titleTV.setText("Don't let");
            // The name is the text after the 10-character "Don't let " phrase, wherever it sits in
            // the title. For example, "Don't let them" becomes "them" followed by a black "
            // go!".
            name.setText(Html.fromHtml(
                    carousalList.get(position).title
                            .substring(Math.min(carousalList.get(position).title.indexOf("Don't let") + 10,
                                    carousalList.get(position).title.length()))
                            + "<font color='#000000'" + ">" + " " + "go!" + "</font>"));
            name.setVisibility(View.VISIBLE);
        } else {

            profileImage.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(carousalList.get(position).url).into(imageView);
            titleTV.setText(carousalList.get(position).title);
            name.setVisibility(View.GONE);
        }

        descriptionTV.setText(carousalList.get(position).description);

        // The page must be added to the container here; the returned view is the object the pager
        // keeps for this position.
        container.addView(itemView);

        return itemView;
    }

}
