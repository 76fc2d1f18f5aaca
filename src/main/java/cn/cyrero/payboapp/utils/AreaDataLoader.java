/*
 * Parses the area.json asset into a province, city and district tree of CityBean nodes linked by
 * areaList, after renaming each "cityList" to "areaList" so that every level fills the same field.
 * loadAreaListAsync flattens the tree into three parallel lists on a worker thread and calls back
 * after each province. getAreaChildren re-parses the file on each call and searches three levels
 * for a code. Errors in either method are printed and swallowed.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;

import cn.cyrero.payboapp.bean.other.CityBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 地域数据加载类
 */
public class AreaDataLoader{

	/**
	 * 加载地域数据回调接口
	 */
	public interface AreaCallback{
		/**
		 * 加载地域数据后回调，结果在集合中按省市分层即可生成树形数据
		 * @param provinces 装有省份数据的集合
		 * @param cities 装有省份下对应城市列表的集合（与省份列表一一对应）
		 * @param areas 装有城市下对应区县列表的集合（与城市列表一一对应）
		 */
		void onAreasLoaded(List<CityBean> provinces,
											 List<ArrayList<CityBean> > cities,
											 List<ArrayList<ArrayList<CityBean>>> areas);
	}


	/**
	 * 在子线程中加载所有省市以及下属的区县数据，每处理完一个省份回调一次
	 * @param callback 数据加载结果回调
	 */
	public static void loadAreaListAsync(Context context,AreaCallback callback){
		// With a null callback nothing is parsed and no thread is started.
		if (callback == null) {
			return;
		}

		// This try only covers creating and starting the thread; parsing errors are caught inside
		// the worker.
		try {
			// The lists are filled and passed to the callback on the worker thread, so UI code has
			// to post to the main thread itself.
			List<CityBean> provinces=new ArrayList<>();
			List<ArrayList<CityBean>> cities = new ArrayList<>();
			List<ArrayList<ArrayList<CityBean>>> areas = new ArrayList<>();

			new Thread(() -> {
				try {
				String areaString=GsonUtils.readAssetFile(context,"area.json");

				// Every occurrence in the text is replaced, including any inside values. The
				// pattern has no regex metacharacters, so it matches literally.
				areaString=areaString.replaceAll("cityList","areaList");
				Gson gson = new Gson();
				ArrayList<CityBean> rootItemList = gson.fromJson(areaString, new TypeToken<List<CityBean>>() {
				}.getType());

				//省份，城市，区县数据，虽然是添加到集合中，但和原集合属同一实例，改变会影响原集合
				for (CityBean province : rootItemList) {
					ArrayList<CityBean> cityItemList = new ArrayList<>();
					ArrayList<ArrayList<CityBean>> areaItemList = new ArrayList<>();
					// A province whose areaList is null throws here. The catch below then ends
					// loading after the provinces already delivered.
					for (CityBean city : province.areaList) {
						//注意，这里city已经是省份中包含的城市，而不是省份全部城市中的city
						cityItemList.add(city);
						ArrayList<CityBean> itemList = new ArrayList<>();
						// A city without districts gets one entry with an empty name, so each
						// inner list in areas holds at least one item.
						if (city.areaList == null || city.areaList.size() == 0) {
							CityBean area = new CityBean();
							area.setName("");
							itemList.add(area);
						} else {
							itemList.addAll(city.areaList);
						}

						areaItemList.add(itemList);
					}
					provinces.add(province);
					cities.add(cityItemList);
					areas.add(areaItemList);
					if (callback != null) {
						// Runs on the worker thread once per province, always with the same
						// growing lists. provinces grows together with cities and areas, so all
						// three always hold the same number of entries.
						callback.onAreasLoaded(provinces, cities, areas);
					}
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 根据区域码获取下级区域列表，区县码则返回其所在城市的区县列表
	 * @param areaCode 当前区域码
	 * @param addAll 是否为列表添加第一项全部
	 */
	public static List<CityBean> getAreaChildren(Context context, String areaCode, boolean addAll) {
		try {
			// A null code becomes "", which matches only an item whose code is "".
			if (areaCode == null) {
				areaCode = "";
			}
			String areaString=GsonUtils.readAssetFile(context,"area.json");

			areaString=areaString.replaceAll("cityList","areaList");
			Gson gson = new Gson();

			// Each call parses fresh objects, so an inserted "全部" entry never builds up across
			// calls.
			List<CityBean> rootItemList = gson.fromJson(areaString, new TypeToken<List<CityBean>>() {
			}.getType());
			if (rootItemList == null || rootItemList.size() == 0) {
				return new ArrayList<>();
			}

			for (CityBean item : rootItemList) {
				// A null code on any node throws here; the exception is caught and an empty list
				// is returned.
				if (item.code.equals(areaCode)) {
					if (item.areaList == null) {
						item.areaList = new ArrayList<>();
					}
					// The prepended entry carries the parent's own code. For example, a province
					// code returns its cities headed by "全部" with that province code.
					if (addAll) {
						item.areaList.add(0, new CityBean("全部", item.code));
					}

					return item.areaList;
				} else if (item.areaList != null) {
					for (CityBean child : item.areaList) {
						if (child.code.equals(areaCode)) {
							if (child.areaList == null) {
								child.areaList = new ArrayList<>();
							}
							if (addAll) {
								child.areaList.add(0, new CityBean("全部", child.code));
							}
							return child.areaList;
						} else if (child.areaList != null) {
							// When areaCode is a district, its city's district list is returned,
							// with any "全部" entry carrying the city code.
							for (CityBean child1 : child.areaList) {
								if (child1.code.equals(areaCode)) {
									if (child.areaList == null) {
										child.areaList = new ArrayList<>();
									}
									if (addAll) {
										child.areaList.add(0, new CityBean("全部", child.code));
									}
									return child.areaList;
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when no level matches or when reading or parsing throws.
		return new ArrayList<>();
	}
}
