package device;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's geocoder, as tests give it to the app (a shadow): it knows one address, in 杭州市, for any point. */
@Implements(Geocoder.class)
public class HostGeocoder {
    public static final String ADDRESS = "浙江省杭州市西湖区文三路 90 号";

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, ADDRESS);
        address.setLocality("杭州市");
        return Collections.singletonList(address);
    }
}
