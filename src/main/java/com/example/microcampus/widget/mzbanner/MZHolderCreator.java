/*
 * Factory interface: holders keep one page's view, so each page needs its own.
 */
package com.example.microcampus.widget.mzbanner;

/**
 * Gives MZBannerView a new holder for each page it builds.
 */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
