// Stand-in for the net.lucode.hackware MagicIndicator library (not served here): what a
// MagicIndicator needs from its navigator.
package net.lucode.hackware.magicindicator;

/**
 * The library's navigator also takes scroll, detach and data-change calls.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
