// Stand-in for the net.lucode.hackware MagicIndicator library (not served here): a title in a
// CommonNavigator, told when it becomes selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's titles also get onLeave and onEnter.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
