/*
 * Puts fragments into the single container view containerId, either by replacing its content or by
 * keeping several fragments added and toggling which one is visible. Every method opens its own
 * transaction and commits it at once, so calls are never batched together. Because commits run
 * asynchronously, a fragment added by one call may not yet appear in fragments or
 * findFragmentByTag when the next call runs. The plain commit() paths throw if the host state is
 * already saved, while the AllowingStateLoss paths do not.
 */
package cn.cyrero.payboapp.utils.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 *  管理容器 [containerId] 中 Fragment 的添加、替换、显示和隐藏
 */
class FragmentSwitcher(private val mFragmentManager: FragmentManager, private val containerId: Int) {

    /**
     *  仅当 [fragment] 未添加且 [fragmentTag] 对应的 Fragment 不存在时才添加
     */
    fun addFragment(fragment: Fragment, fragmentTag: String) {
        // The transaction is committed even when nothing was added, so a duplicate call results in
        // an empty commit.
        val fragmentTransaction = mFragmentManager.beginTransaction()
        // isAdded catches the same instance added again, and the tag lookup catches a different
        // instance already registered under the same tag.
        if (!fragment.isAdded && mFragmentManager.findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(containerId, fragment, fragmentTag)
        }
        fragmentTransaction.commit()
    }

    /**
     * replace Fragment
     * @param fragment
     */
    fun replaceFragment(fragment: Fragment) {
        val beginTransaction = mFragmentManager.beginTransaction()
        // replace removes every fragment in the container before adding this one; with no tag,
        // findFragment cannot locate it later.
        beginTransaction.replace(containerId, fragment).commit()
    }

    /**
     * 隐藏所有 Fragment，再根据 [fragmentTag] 判断是添加还是显示 [fragment]
     */
    fun switchFragmentWithTag(fragment: Fragment, fragmentTag: String) {
        val beginTransaction = mFragmentManager.beginTransaction()
        val fragments = mFragmentManager.fragments
        // The loop variable shadows the parameter and hides every fragment the manager holds,
        // including ones in other containers; the target's hide is overridden by the show or add
        // later in the same transaction.
        for (fragment in fragments) {
            beginTransaction.hide(fragment)
        }
        if (!fragment.isAdded && mFragmentManager.findFragmentByTag(fragmentTag) == null) {
            beginTransaction.add(containerId, fragment, fragmentTag)
        } else {
            // When the tag is taken but this instance is not added, the fragment already
            // registered under the tag is shown instead of the one passed in.
            beginTransaction.show(if (fragment.isAdded) fragment else mFragmentManager.findFragmentByTag(fragmentTag) ?: fragment)
        }
        beginTransaction.commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment?) {
        // A null or not-yet-added fragment leaves the manager untouched and commits nothing.
        if (fragment != null && fragment.isAdded) {
            val fragmentTransaction = mFragmentManager.beginTransaction()
            fragmentTransaction.show(fragment).commit()
        }
    }

    /**
     * 不使用 Tag 去管理隐藏显示的 Fragment：隐藏所有 Fragment 后，已存在的显示，否则添加
     */
    fun switchFragment(fragment: Fragment) {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        val fragments = mFragmentManager.fragments
        for (fragment in fragments) {
            fragmentTransaction.hide(fragment)
        }
        // Presence is checked by membership in the manager's list rather than by tag.
        if (mFragmentManager.fragments.contains(fragment)) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(containerId, fragment)
        }
        fragmentTransaction.commit()
    }

    fun replaceFragmentWithTag(fragment: Fragment, tag: String) {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    fun hideFragment(fragment: Fragment?) {
        if (fragment != null && fragment.isAdded) {
            val beginTransaction = mFragmentManager.beginTransaction()
            beginTransaction.hide(fragment).commit()
        }
    }

    fun getFragmentCount(): Int {
        // Counts every fragment the manager holds, not only those inside containerId.
        return mFragmentManager.fragments.size
    }

    fun findFragment(fragmentTag: String): Fragment? {
        return mFragmentManager.findFragmentByTag(fragmentTag)
    }

    fun clearFragments() {
        val fragmentTransaction = mFragmentManager.beginTransaction()
        // Removes every fragment the manager lists, whatever container it sits in.
        for (fragment in mFragmentManager.fragments) {
            fragmentTransaction.remove(fragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 使用 FragmentTransaction.replace() 而不是 FragmentTransaction.add() 来构建 fragments 之间的导航
     */
    fun replaceFragmentAllowingStateLoss(fragment: Fragment) {
        mFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

}
