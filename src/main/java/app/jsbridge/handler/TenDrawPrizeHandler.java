/*
 * Shows a prize result from the web page in a LotteryDialog on the top activity. prizeType 2
 * carries an array of prizes, shown as a list in the dialog with the dark-style listener. Any
 * other type carries a single prize, shown with the light-style listener.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.home.bean.BaseQuickItemBean;

import app.hybrid.webview.ResultCallback;
import app.dialog.LotteryDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TenDrawPrizeHandler {

  public void handlePrizeResult(JSONObject params, ResultCallback<ApiResponse> callback) {
    LogUtils.e("----十连抽------"+params);

    try {
      // A missing prizeType, or any missing or mistyped field read below, throws JSONException,
      // which is only printed, and no dialog is shown.
      int prizeType=  params.getInt("prizeType");
      Activity activity = ActivityUtils.getTopActivity();
      if(prizeType==2){
        JSONArray prizeArray=   params.getJSONArray("prizeLog");
        // manyCount defaults to -1 when absent and is passed unchanged to showAt.
        int manyCount =  params.optInt("manyCount",-1);
        LotteryDialog dialog = new LotteryDialog(activity,PrizeStyleDark.INSTANCE,1001);
        List<BaseQuickItemBean> itemBeans = new ArrayList<>();
        for(int k = 0; k<prizeArray.length(); k++){
          // Each array entry must be an object with name, value (an int), sign and icon; for
          // example, three entries give three items in the dialog.
          JSONObject jsonObject= (JSONObject) prizeArray.get(k);
          BaseQuickItemBean  bean = new BaseQuickItemBean(jsonObject.getString("name"),jsonObject.getInt("value"),jsonObject.getString("sign"),jsonObject.getString("icon"));
          itemBeans.add(bean);
        }
        dialog.showData(new ArrayList<>(itemBeans));
        dialog.showAt(manyCount );
      }else{
        // Here prizeLog is a single object with the same four fields, not an array.
        JSONObject object=   params.getJSONObject("prizeLog");
        BaseQuickItemBean  quickItemBean = new BaseQuickItemBean(object.getString("name"),object.getInt("value"),object.getString("sign"),object.getString("icon"));
        LotteryDialog dialog = new LotteryDialog(activity,PrizeStyleLight.INSTANCE,1002,"",quickItemBean);
        int manyCount =  params.optInt("manyCount",-1);
        dialog.showAt( manyCount);

      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
