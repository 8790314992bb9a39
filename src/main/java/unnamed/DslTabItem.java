/*
 * Keeps a badge configuration object in step with the badge settings held by the base class. When
 * attributes are read, each badge value from the DslTabLayout styleable falls back to the current
 * config value, is passed to the badge setter, and is then read back into the config, so both hold
 * the same value. applyBadgeConfig runs the other way, pushing a config's values into the badge
 * setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.angcyo.tablayout.R;

public class DslTabItem extends BaseBadge {

    /**
     * Null when the tab-text attribute is absent, since TypedArray.getString returns null for an
     * undefined attribute.
     */
    @Nullable
    public String tabText;

    /*徽标配置*/
    // Every setting takes its default value.
    @NonNull
    public final BadgeConfig badgeConfig = new BadgeConfig();

    /**
     * Copies the argument's values, not the field's, into the badge; pass getBadgeConfig() to
     * reapply the stored config after editing it.
     */
    public final void applyBadgeConfig(@NonNull BadgeConfig badgeConfig) {
        Preconditions.checkParameterIsNotNull(badgeConfig, "badgeConfig");
        setBadgeSolidColor(badgeConfig.getSolidColor());
        setBadgeTextColor(badgeConfig.getTextColor());
        setBadgeCircleRadius(badgeConfig.getCircleRadius());
        setBadgeStrokeColor(badgeConfig.getStrokeColor());
        setBadgeGravity(badgeConfig.getGravity());
        setBadgeOffsetX(badgeConfig.getOffsetX());
        setBadgeOffsetY(badgeConfig.getOffsetY());
        setBadgeCircleOffsetX(badgeConfig.getCircleOffsetX());
        setBadgeCircleOffsetY(badgeConfig.getCircleOffsetY());
        setBadgeStrokeWidth(badgeConfig.getStrokeWidth());
        setBadgePaddingLeft(badgeConfig.getPaddingLeft());
        setBadgePaddingRight(badgeConfig.getPaddingRight());
        setBadgePaddingTop(badgeConfig.getPaddingTop());
        setBadgePaddingBottom(badgeConfig.getPaddingBottom());
        setBadgeTextSize(badgeConfig.getTextSize());
        setBadgeMargin(badgeConfig.getMargin());
        setBadgeMinHeight(badgeConfig.getMinHeight());
        setBadgeMinWidth(badgeConfig.getMinWidth());
        setBadgeText(badgeConfig.getBadgeText());
    }

    /**
     * Returns the live instance, so edits to it reach the badge only once applyBadgeConfig is
     * called with it.
     */
    @NonNull
    public final BadgeConfig getBadgeConfig() {
        return badgeConfig;
    }

    @Override
    public void initAttrs(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        Preconditions.checkParameterIsNotNull(context, "context");
        // Values that the attribute set leaves out come from the current config, so the defaults
        // live in BadgeConfig.
        TypedArray tArray = context.obtainStyledAttributes(attributeSet, R.styleable.DslTabLayout);
        Preconditions.checkExpressionValueIsNotNull(tArray, "context.obtainStyledAttr\u2026R.styleable.DslTabLayout)");
        setBadgeSolidColor(tArray.getColor(R.styleable.oOOOOOoOoOOooOoOOO, badgeConfig.getSolidColor()));
        // Reading the value back from the badge keeps the config equal to what the badge holds;
        // the same pattern repeats for each setting below.
        badgeConfig.setSolidColor(getBadgeSolidColor());
        setBadgeStrokeColor(tArray.getColor(R.styleable.oOOoooOoooOoOOOoO, badgeConfig.getStrokeColor()));
        badgeConfig.setStrokeColor(getBadgeStrokeColor());
        setBadgeTextColor(tArray.getColor(R.styleable.l1llL1llLllL1lLl, badgeConfig.getTextColor()));
        badgeConfig.setTextColor(getBadgeTextColor());
        setBadgeCircleRadius(tArray.getDimensionPixelOffset(R.styleable.i111iiI1i1ii1, badgeConfig.getCircleRadius()));
        badgeConfig.setCircleRadius(getBadgeCircleRadius());
        setBadgeGravity(tArray.getInt(R.styleable.nnNnNnnnnmnnNmnN, badgeConfig.getGravity()));
        badgeConfig.setGravity(getBadgeGravity());
        setBadgeOffsetX(tArray.getDimensionPixelOffset(R.styleable.l1l1lL1llLl1lLl, badgeConfig.getOffsetX()));
        badgeConfig.setOffsetX(getBadgeOffsetX());
        setBadgeOffsetY(tArray.getDimensionPixelOffset(R.styleable.i1iiiiiIi1i1iiI, badgeConfig.getOffsetY()));
        badgeConfig.setOffsetY(getBadgeOffsetY());
        setBadgeCircleOffsetX(tArray.getDimensionPixelOffset(R.styleable.oOOoOOoooooOoOOOoO, badgeConfig.getOffsetX()));
        badgeConfig.setCircleOffsetX(getBadgeCircleOffsetX());
        setBadgeCircleOffsetY(tArray.getDimensionPixelOffset(R.styleable.l1111lL11llLl, badgeConfig.getOffsetY()));
        badgeConfig.setCircleOffsetY(getBadgeCircleOffsetY());
        setBadgeStrokeWidth(tArray.getDimensionPixelOffset(R.styleable.mnnnmnmMnmM, badgeConfig.getStrokeWidth()));
        badgeConfig.setStrokeWidth(getBadgeStrokeWidth());

        // Margin is stored into both directly from the attribute value rather than read back from
        // the badge.
        var margin = tArray.getDimensionPixelOffset(R.styleable.mnmnnmmMmMmnmn, badgeConfig.getMargin());
        setBadgeMargin(margin);
        badgeConfig.setMargin(margin);

        setBadgePaddingLeft(tArray.getDimensionPixelOffset(R.styleable.l1lllL1llL1lLlLlLlL, badgeConfig.getPaddingLeft()));
        badgeConfig.setPaddingLeft(getBadgePaddingLeft());
        setBadgePaddingRight(tArray.getDimensionPixelOffset(R.styleable.i1iIiIiiIiI1iiIiI1, badgeConfig.getPaddingRight()));
        badgeConfig.setPaddingRight(getBadgePaddingRight());
        setBadgePaddingTop(tArray.getDimensionPixelOffset(R.styleable.iiIiIiiI11iii11, badgeConfig.getPaddingTop()));
        badgeConfig.setPaddingTop(getBadgePaddingTop());
        setBadgePaddingBottom(tArray.getDimensionPixelOffset(R.styleable.nmnnNnNnmnNnnNnN, badgeConfig.getPaddingBottom()));
        badgeConfig.setPaddingBottom(getBadgePaddingBottom());

        tabText = tArray.getString(R.styleable.mmMmMnmnnmnmnm);

        // The float default is cast to int, so 12.7 pixels becomes 12.
        setBadgeTextSize(tArray.getDimensionPixelOffset(R.styleable.i1iiI11iIiiiI1i, (int) badgeConfig.getTextSize()));

        badgeConfig.setTextSize(getBadgeTextSize());

        // These four settings are stored only in the config; no badge setter is called for them
        // here, though applyBadgeConfig later pushes the minimum sizes to the badge.
        badgeConfig.setAnchorIndex(tArray.getInteger(R.styleable.iiI1i1iIiiiI11iI, badgeConfig.getAnchorIndex()));
        badgeConfig.setIgnorePadding(tArray.getBoolean(R.styleable.nmnNmnNnnnmmn, badgeConfig.isIgnorePadding()));
        // getLayoutDimension also accepts match_parent and wrap_content, returned as -1 and -2,
        // besides plain dimensions.
        badgeConfig.setMinWidth(tArray.getLayoutDimension(R.styleable.i1iIiiIii1iiI1iI, badgeConfig.getMinWidth()));
        badgeConfig.setMinHeight(tArray.getLayoutDimension(R.styleable.oOOOOoOOooOoOoooO, badgeConfig.getMinHeight()));

        // The array is recycled once every value has been read, and the base class's attribute
        // handling runs only after this class has set its badge values.
        tArray.recycle();
        super.initAttrs(context, attributeSet);
    }

    public final void setTabText(@Nullable String str) {
        tabText = str;
    }

    @Nullable
    public final String getTabText() {
        return tabText;
    }
}
