/*
 * Pairs a staff list request with a loader that returns a StaffListResponse through a
 * CodedCallback, and a view that shows it or a numbered error.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;

public interface StaffContract {
    interface StaffRequester {
        void request(AddressBookRequest request);
    }

    interface StaffView {
        void showStaffs(StaffListResponse data);

        void showError(int code, String error);
    }

    interface StaffLoader {
        void fetchStaffList(AddressBookRequest request, CodedCallback<StaffListResponse> callback);
    }
}
