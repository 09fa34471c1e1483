/*
 * Feeds a slider with report images: the slide count is the list size, and each position loads the
 * path of the image at that index into its holder.
 */
package app.report.adapter;

import app.model.report.ReportImagesResponse.ReportImagesData.ReportImage;
import slider.core.SlideSource;
import slider.holder.SlideViewHolder;

import java.util.ArrayList;

public class EmptyStateItem extends SlideSource {

    public ArrayList<ReportImage> images;

    public EmptyStateItem(ArrayList<ReportImage> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public void bindSlide(int i, SlideViewHolder slideHolder) {
        slideHolder.loadImage(images.get(i).getPath());
    }

}
