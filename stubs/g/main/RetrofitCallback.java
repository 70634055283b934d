/*
 * Stand-in for the callback of the outside Retrofit-style HTTP library; both methods are called
 * on the main thread.
 */
package g.main;

import com.bytedance.retrofit2.Call;

public interface RetrofitCallback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
