/*
 * View contract for the address picker: it receives the three column lists in the model's shape,
 * or an empty or result state.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface AddressPickerView extends IView {
    void showAddressPicker(List<String> options1Items, List<List<String>> options2Items, List<List<List<String>>> options3Items);
    void showAddressEmpty();
    void hideAddressPicker();
    void showAddressResult(String msg);

}
