/*
 * Stand-in for the store's billing client: purchases, product details and preregister awards,
 * answered by the stand-in server's store, where an order stays unpaid unless a test's own call
 * pays it.
 */
package billing;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo;
import com.bytedance.ttgame.sdk.module.core.internal.network.ApiResponse;

import java.util.List;
import java.util.Map;

public interface StoreApi {

    /** Code 0 when the order was paid, else the store's code. */
    @FormUrlEncoded
    @POST("store/purchase")
    Call<ApiResponse<Object>> purchase(@FieldMap Map<String, Object> params);

    /** productIds: comma-separated. */
    @GET("store/products")
    Call<ApiResponse<List<RocketProductInfo>>> products(@Query("product_ids") String productIds);

    @FormUrlEncoded
    @POST("store/preregister_award")
    Call<ApiResponse<Object>> preregisterAward(@FieldMap Map<String, Object> params);
}
