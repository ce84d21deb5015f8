/*
 * Holds a LayoutOwner together with a list of CatalogFilterView elements, and records the largest
 * item size among them. That size is found in one pass in the constructor.
 */
package app.animation;

import app.collections.CollectionHelpers;

import java.util.ArrayList;

import nodes.LayoutOwner;

public final class ItemsWithMaxSize {
    public final LayoutOwner owner;
    public final ArrayList items;
    public final int maxSize;

    public ItemsWithMaxSize(LayoutOwner layoutOwner, ArrayList arrayList) {
        CatalogFilterView catalogFilterView;
        this.owner = layoutOwner;
        this.items = arrayList;
        // An empty list gives a maxSize of 0.
        if (arrayList.isEmpty()) {
            catalogFilterView = null;
        } else {
            // Keeps the first element with the largest size.
            Object largest = arrayList.get(0);
            int largestSize = ((CatalogFilterView) largest).item.getSize();
            int lastIndex = CollectionHelpers.lastIndex(arrayList);
            int index = 1;
            // With a single element, lastIndex is 0, the loop is skipped, and that element's size
            // is used.
            if (index <= lastIndex) {
                while (true) {
                    Object next = arrayList.get(index);
                    int size = ((CatalogFilterView) next).item.getSize();
                    // The strict comparison keeps the earlier element on ties. For sizes 4, 9, 9
                    // the element at index 1 is kept and maxSize is 9.
                    if (largestSize < size) {
                        largest = next;
                        largestSize = size;
                    }
                    if (index == lastIndex) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            catalogFilterView = (CatalogFilterView) largest;
        }
        this.maxSize = catalogFilterView != null ? catalogFilterView.item.getSize() : 0;
    }
}
