/*
 * Runs a staged reminder schedule from one per-instance counter. Each onStartCommand reads the
 * counter, posts a notification at every stage except the first, and passes that stage's delay to
 * serviceResult, which schedules the broadcast. Notification text flows from Noti through
 * GetRandomText to GetText, which read UnityPlayerActivity.isTC to choose simplified or
 * traditional Chinese and UnityPlayerActivity.name to fill in the idol's name. The counter is an
 * ordinary field, so a new instance of the service starts again at stage 0.
 */
package com.solrozo.idol.lemonjam.vivo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Random;

/**
 * Each start up to the last stage arms an alarm that broadcasts to AlarmReceiver and advances a
 * stage counter, so notifications arrive at widening intervals.
 */
public class LongRunningService extends Service {

	/**
	 * Stage index: values 0 to 9 pick a delay and are then incremented by one, and from 10 onward
	 * no branch changes it.
	 */
	private int notifition_count = 0;
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service is driven only by start requests.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Stage 0 posts nothing and only schedules the first alarm, 30*60*1000 = 1,800,000 ms (30
		// minutes) from now.
		if (notifition_count == 0){
			int iTime = 30*60*1000;
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 1){
			// Noti posts immediately and returns its delay unchanged, so the same number sets both
			// the notification ID and the next alarm, here 3,600,000 ms.
			int iTime =  Noti(false,60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 2){
			int iTime = Noti(false,180*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 3){
			int iTime =  Noti(false,300*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 4){
			int iTime =  Noti(false,420*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 5){
			// 24*60*60*1000 = 86,400,000 ms, one day.
			int iTime =  Noti(false,24*60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 6){
			int iTime =  Noti(false,48*60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 7){
			int iTime =  Noti(false,72*60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 8){
			// Stages 8 and 9 pass true and so draw from texts 13 to 15. The 7-day delay is
			// 604,800,000 ms, and the 14-day one at stage 9 is 1,209,600,000 ms, still below
			// Integer.MAX_VALUE (2,147,483,647), so the int products do not overflow.
			int iTime = Noti(true,7*24*60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else if (notifition_count == 9){
			int iTime =  Noti(true,14*24*60*60*1000);
			notifition_count += 1;
			return serviceResult(iTime,intent,flags,startId);
		}
		else {
			// The counter no longer advances, so every later start takes this branch; it arms no
			// further alarm, so the reminders end here.
			return super.onStartCommand(intent, flags, startId);
		}
	}

	/**
	 * Takes a delay in milliseconds relative to now; the int delays from onStartCommand widen to
	 * long here.
	 */
	private int serviceResult( long time, Intent intent,int flags,int startId ){
		AlarmManager manager = (AlarmManager)getSystemService(Service.ALARM_SERVICE);
		// elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
		// shift the trigger, and the WAKEUP type wakes the device to deliver it.
		long triggerAtTime = SystemClock.elapsedRealtime() + time;
		Intent i = new Intent(this, AlarmReceiver.class);
		// The same request code and the same intent yield a matching PendingIntent on every call,
		// and AlarmManager.set cancels an earlier alarm for a matching PendingIntent, so at most
		// one alarm is pending at a time.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
		manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * true picks index 13 through 15; false picks 0 through 12.
	 */
	public String GetRandomText(boolean isNotice){
		// A fresh Random per call, seeded by the runtime.
		Random r = new Random();
		String text = "";

		if(isNotice)
		{
			text = GetText(r.nextInt(3) + 13);
		}
		else
		{
			// nextInt(13) never returns 13 or more, so this path never reaches the empty-string
			// default in GetText.
			text = GetText(r.nextInt(13));
		}
		return text;
	}
	//isRuleNotce 是否为规律通知
	private int Noti(boolean isRuleNotce,int time ){
		String title = "";
		// The title follows the same simplified or traditional switch that GetText uses.
		if(UnityPlayerActivity.isTC == true)
			title = "星光創造營";
		else
			title = "星光创造营";
		String text = GetRandomText(isRuleNotce);
		// The delay doubles as the notification ID, and every stage uses a different delay, so
		// each stage's notification gets its own ID instead of replacing the previous one.
		Notifition(title,text,time);
		return time;
	}

	private String GetText(int iIndex){
		// Each case returns the traditional-Chinese string when isTC is true and the simplified
		// one otherwise; cases 0 to 12 and 15 splice in UnityPlayerActivity.name, and any other
		// index yields an empty string.
		switch (iIndex){
			//非规律通知
			case 0:{
				if(!UnityPlayerActivity.isTC)
					return  UnityPlayerActivity.name +"已经元气满满啦！赶紧为他接通告吧！";
				else
					return  UnityPlayerActivity.name +"已經元氣滿滿啦！趕緊為他接通告吧！";
			}
			case 1:{
				if(!UnityPlayerActivity.isTC)
					return "小狼独家对话" +UnityPlayerActivity.name + "，快来看看他都说了些什么吧！";
				else
					return "小狼獨家對話" +UnityPlayerActivity.name + "，快來看看他都說了些什麽吧！";
			}
			case 2:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name +"机场生图，却拍出了大片的质感！快来看看吧！";
				else
					return UnityPlayerActivity.name +"機場生圖，卻拍出了大片的質感！快來看看吧！";
			}
			case 3:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name +"的小号发了一段文字又秒删了，到底发生什么事了呢？";
				else
					return UnityPlayerActivity.name +"的小號發了壹段文字又秒刪了，到底發生什麽事了呢？";
			}
			case 4:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name +"回应新歌争议：我只做我喜欢的音乐";
				else
					return UnityPlayerActivity.name +"回應新歌爭議：我只做我喜歡的音樂";
			}
			case 5:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name +"的你问我答直播开始啦！快听听他的回答吧！";
				else
					return UnityPlayerActivity.name +"的妳問我答直播開始啦！快聽聽他的回答吧！";
			}
			case 6:
			{
				if(!UnityPlayerActivity.isTC)
					return "只上综艺，没有作品？来听"+UnityPlayerActivity.name + "犀利回应网友吐槽";
				else
					return "只上綜藝，沒有作品？來聽"+UnityPlayerActivity.name + "犀利回應網友吐槽";
			}
			case 7:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "针对近期绯闻发声：我们只是好朋友";
				else
					return UnityPlayerActivity.name + "針對近期緋聞發聲：我們只是好朋友";
			}

			case 8:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "新专主打全网首播，点击立刻聆听！";
				else
					return UnityPlayerActivity.name + "新專主打全網首播，點擊立刻聆聽！";
			}
			case 9:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "晒拍摄新剧受伤照，大方表示自己没有大碍";
				else
					return UnityPlayerActivity.name + "曬拍攝新劇受傷照，大方表示自己沒有大礙";
			}
			case 10:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "最新舞台好燃，绝美舞台持续惊艳全场";
				else
					return UnityPlayerActivity.name + "最新舞臺好燃，絕美舞臺持續驚艷全場！";
			}

			case 11:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "直播拆快递啦！快康康粉丝都送了些什么礼物~";
				else
					return UnityPlayerActivity.name + "直播拆快遞啦！快康康粉絲都送了些什麽禮物~";
			}
			case 12:{
				if(!UnityPlayerActivity.isTC)
					return UnityPlayerActivity.name + "综艺热舞，展现高超技术力和绝美身材，速速围观！";
				else
					return UnityPlayerActivity.name + "綜藝熱舞，展現高超技術力和絕美身材，速速圍觀！";
			}
			case 13:{
				if(!UnityPlayerActivity.isTC)
					return "老板！你再不来，偶像们都要溜啦，那公司可要倒啦！";
				else
					return "老板！妳再不來，偶像們都要溜啦，那公司可要倒啦！";
			}
			case 14:{
				if(!UnityPlayerActivity.isTC)
					return "老板！一周一次的周会要开啦！有什么要和偶像们嘱咐的吗？";
				else
					return "老板！壹周壹次的周會要開啦！有什麽要和偶像們囑咐的嗎？";
			}
			case 15:{
				if(!UnityPlayerActivity.isTC)
					return "老板，我是" +UnityPlayerActivity.name+ "，我有些话我想当面和你说，不知道你现在有没有空？";
				else
					return "老板，我是" +UnityPlayerActivity.name+ "，我有些話我想當面和妳說，不知道妳現在有沒有空？";
			}
			default:
				return "";
		}
	}

	public void Notifition(String title, String text, int time) {

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.mipmap.app_icon)							//设置状态栏的通知图标
				.setContentTitle( title )                           							//设置通知栏标题
				.setContentText( text)					//设置通知栏显示内容
				.setPriority(NotificationCompat.PRIORITY_DEFAULT);			//设置该通知优先级
		NotificationManagerCompat manager = NotificationManagerCompat.from(this);

		// The ID is the stage delay passed in from Noti, and notifying again with an ID already
		// shown replaces that notification.
		manager.notify(time, builder.build());
	}
}
