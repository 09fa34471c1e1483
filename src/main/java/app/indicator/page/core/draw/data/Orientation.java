/*
 * Only one layout direction exists, and PagerLayout starts with HORIZONTAL.
 */
package app.indicator.page.core.draw.data;

/**
 * Direction along which indicator items are laid out.
 */
public enum Orientation {
    HORIZONTAL
}
