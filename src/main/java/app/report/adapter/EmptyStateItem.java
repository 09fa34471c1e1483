package app.report.adapter;

import app.model.report.ReportImagesResponse.ReportImagesData.ReportImage;
import slider.core.SlideSource;
import slider.holder.SlideViewHolder;

import java.util.ArrayList;

/**
 * Each slide is one report image: the slide count is the list size, and slide i loads the image at
 * path i.
 */
public class EmptyStateItem extends SlideSource {

    public ArrayList<ReportImage> products;

    public EmptyStateItem(ArrayList<ReportImage> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public void bindSlide(int i, SlideViewHolder slideHolder) {
        slideHolder.loadImage(products.get(i).getPath());
    }

}
