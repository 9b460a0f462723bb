// Stand-in for the net.lucode.hackware MagicIndicator library (not served here): the indicator
// type; the code returns none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's indicator takes scroll and position calls.
 */
public interface IPagerIndicator {
}
