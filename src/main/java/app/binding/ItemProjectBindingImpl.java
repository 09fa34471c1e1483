/*
 * Fills one project row from a ProjectListItem. setProject stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. When either bit is present, executeBindings reads the item, splits the
 * start and end timestamps into date and time parts with DateUtils, and normalizes the dates. It
 * then builds the type-and-code line and writes five text views, the title and the icon. The
 * constructor maps eleven slots, clears the tags on the root and the seven written views, and
 * calls invalidateAll so the first pass fills the row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevik.R;

import app.util2.DateUtils;
import app.model.project.ProjectListItem;
import app.util.AppUtils;

public class ItemProjectBindingImpl extends ItemProjectBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.parent, 8);
        viewsWithIds.put(R.id.project_parent_date, 9);
        viewsWithIds.put(R.id.tl_date, 10);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ItemProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    public ItemProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (LinearLayoutCompat) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TableLayout) bindings[10]

        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.endDateText.setTag(null);
        this.endTimeText.setTag(null);
        this.startDateText.setTag(null);
        this.startTimeText.setTag(null);
        this.typeAndCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 & 0x3 is nonzero, so the next pass rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the project. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setProject((ProjectListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProject(@Nullable ProjectListItem project) {
        // The field is stored before 0x1 is set under the lock, so the pass that clears the bit
        // reads this item.
        this.project = project;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step. A setProject call that arrives
            // mid-pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        String projectPreviewText = null;
        String projectIconPath = null;
        String projectDateFormat = null;
        int projectProjectType = 0;
        String projectPreviewTitle = null;
        String projectStartDateFormat = null;
        String projectTypeText = null;
        String projectEndDateFormat = null;
        String projectDateFormatDate = null;
        String projectDateFormatTime = null;
        int projectCode = 0;
        String stringFormat = null;
        String projectStartDate = null;
        ProjectListItem project = this.project;
        String projectEndDate = null;
        ProjectListItem.ProjectIcon projectProjectIcon = null;

        // Value flow: the start timestamp's date part goes into projectPreviewTitle and its time
        // part into projectStartDateFormat. That date part is then normalized into
        // projectDateFormatDate for startDateText. End values take the same path through
        // projectDateFormat, projectDateFormatTime and projectEndDateFormat. Each date part must
        // be taken before normalizeDate runs on it.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null project every value stays null or 0. The DateUtils and AppUtils calls
            // below still run on those inputs, and the views are still written with the results.
            if (project != null) {
                // read project
                projectPreviewText = project.getPreviewText();
                projectProjectIcon = project.getProjectIcon();
                projectStartDate = project.getStartDate();
                projectProjectType = project.getProjectType();
                // The code is held as an int and is appended as digits, so code 42 ends the line
                // with 42.
                projectCode = project.getCode();
                projectEndDate = project.getEndDate();
            }
            // read app.model.project.ProjectIcon
            if (projectProjectIcon != null) {
                // read app.model.project.ProjectIcon.getPath()
                projectIconPath = projectProjectIcon.getPath();
            }
            // read DateUtils.getDatePart(project.getStartDate())
            projectPreviewTitle = DateUtils.getDatePart(projectStartDate);
            // read DateUtils.getTimePart(project.getStartDate())
            projectStartDateFormat = DateUtils.getTimePart(projectStartDate);
            // read AppUtils.getSampleTypeText(project.getProjectType())
            projectTypeText = AppUtils.getSampleTypeText(projectProjectType);
            // read DateUtils.getTimePart(project.getEndDate())
            projectDateFormatTime = DateUtils.getTimePart(projectEndDate);
            // read DateUtils.getDatePart(project.getEndDate())
            projectDateFormat = DateUtils.getDatePart(projectEndDate);
            // read DateUtils.normalizeDate(DateUtils.getDatePart(project.getStartDate()))
            projectDateFormatDate = DateUtils.normalizeDate(projectPreviewTitle);
            // read DateUtils.normalizeDate(DateUtils.getDatePart(project.getEndDate()))
            projectEndDateFormat = DateUtils.normalizeDate(projectDateFormat);
            // type text followed by the project code
            stringFormat = projectTypeText + " \u0628\u0627 \u06a9\u062f " + projectCode;
        }
        // Uses the same mask as the block above, so values are applied only in the pass that
        // computed them. A pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // The path is null when the project or its icon is null, and loadImage receives it as
            // it is.
            ProjectListItem.ProjectIcon.loadImage(this.iconImage, projectIconPath);
            // titleText shows the preview text, not the start date part held in
            // projectPreviewTitle.
            TextViewBindingAdapter.setText(this.titleText, projectPreviewText);
            TextViewBindingAdapter.setText(this.endDateText, projectEndDateFormat);
            TextViewBindingAdapter.setText(this.endTimeText, projectDateFormatTime);
            TextViewBindingAdapter.setText(this.startDateText, projectDateFormatDate);
            TextViewBindingAdapter.setText(this.startTimeText, projectStartDateFormat);
            // typeAndCodeText shows the type text and the code. A null type text prints as the
            // word null, and a null project shows code 0.
            TextViewBindingAdapter.setText(this.typeAndCodeText, stringFormat);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
