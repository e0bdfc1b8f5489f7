/*
 * Checks the mappers that turn a profile ApiResult into the current child's name and picture URL,
 * including what they return when there is no data or no current child.
 */
package ru.alnora.teremoktv.content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.alnora.teremoktv.common.ApiResult
import ru.alnora.teremoktv.data.ServerError
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel
import ru.alnora.teremoktv.data.user.profile.UserProfileData

class ProfileMappersTest {
    /**
     * Wraps the given children in a successful result; null arguments are dropped by
     * filterNotNull.
     */
    private fun profile(vararg children: ChildItemDataModel?) =
            ApiResult(ProfileDataModel(UserProfileData(1, "a@b.c", false, children.filterNotNull())), null)

    private val masha = ChildItemDataModel("1", "Маша", "http://host/1.png", "05.03.2019", null, false, false)
    /**
     * Only the last flag differs from masha's, and the tests expect petya to be the current child.
     */
    private val petya = ChildItemDataModel("2", "Петя", "http://host/2.png", "01.01.2020", null, false, true)

    @Test
    fun theCurrentChildsNameAndPicture() {
        assertEquals("Петя", ChildNameMapper.INSTANCE.apply(profile(masha, petya)))
        assertEquals("http://host/2.png", ChildPicMapper.INSTANCE.apply(profile(masha, petya)))
    }

    @Test
    fun withoutDataTheNameFallsBackAndThePictureIsEmpty() {
        val error = ApiResult<ProfileDataModel>(null, ServerError("401", "no_session"))
        assertEquals("Незнайка", ChildNameMapper.INSTANCE.apply(error))
        assertEquals("", ChildPicMapper.INSTANCE.apply(error))
        // For contrast, an error result gives "" for the picture, while data that is present but
        // empty gives null.
        assertNull(ChildPicMapper.INSTANCE.apply(ApiResult(ProfileDataModel(), null)))
    }

    @Test(expected = NoSuchElementException::class)
    fun noCurrentChildIsAnError() {
        // masha is not current, so the mapper has no child to use and throws instead of falling
        // back to the default name.
        ChildNameMapper.INSTANCE.apply(profile(masha))
    }
}
