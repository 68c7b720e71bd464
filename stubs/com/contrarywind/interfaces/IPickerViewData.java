// Stand-in for Android-PickerView's item-text interface (library not served by any registry).
package com.contrarywind.interfaces;

/**
 * A picker item that implements this shows getPickerViewText(); any other item shows toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
