/*
 * Put splits a WorkerPerson across two native collect calls on the same cursor. The first sends
 * the four string fields, and the second sends the numeric fields with the id and finishes the
 * write. The Factory gives ObjectBox a new cursor per transaction, and property ids are cached
 * from WorkerPersonInfo in static fields.
 */
package com.evbevik.models;

import app.data.model.WorkerPersonInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox DAO to persist data for entity {@link WorkerPerson}.
 */
public final class WorkerPersonCursor extends Cursor<WorkerPerson> {
    public final static WorkerPersonInfo.WorkerPersonIdGetter idGetter = WorkerPersonInfo.idGetter;
    public final static int __ID_firstName = WorkerPersonInfo.firstName.id;
    public final static int __ID_lastName = WorkerPersonInfo.lastName.id;
    public final static int __ID_gender = WorkerPersonInfo.gender.id;
    public final static int __ID_provinceId = WorkerPersonInfo.provinceId.id;
    public final static int __ID_cityId = WorkerPersonInfo.cityId.id;
    public final static int __ID_birthday = WorkerPersonInfo.birthday.id;
    public final static int __ID_avatarPath = WorkerPersonInfo.avatarPath.id;

    public WorkerPersonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WorkerPersonInfo.instance, boxStore);
    }

    @Override
    public final long getId(WorkerPerson entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(WorkerPerson entity) {
        String firstName = entity.getFirstName();
        // Each null string maps to slot id 0, so the store skips it instead of reading a null
        // value.
        int __id1 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id2 = lastName != null ? __ID_lastName : 0;
        String birthday = entity.getBirthday();
        int __id6 = birthday != null ? __ID_birthday : 0;
        String avatarPath = entity.getAvatarPath();
        int __id7 = avatarPath != null ? __ID_avatarPath : 0;

        // PUT_FLAG_FIRST opens the put with id 0. The real id is given only in the completing
        // call, so this call must run first.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, firstName, __id2, lastName, __id6, birthday, __id7, avatarPath);

        Long workerId = entity.getWorkerId();
        Long provinceId = entity.getProvinceId();
        int __id4 = provinceId != null ? __ID_provinceId : 0;
        Long cityId = entity.getCityId();
        int __id5 = cityId != null ? __ID_cityId : 0;
        // PUT_FLAG_COMPLETE ends the put and returns the id. A null workerId sends 0 and the store
        // assigns a new one; for example, 0 becomes 12, and setWorkerId stores 12 so the next put
        // updates that row. gender is an int widened into the third long slot, and the fourth slot
        // is unused.
        long __assignedId = collect004000(cursor, workerId != null ? workerId : 0, PUT_FLAG_COMPLETE,
                __id4, __id4 != 0 ? provinceId : 0,
                __id5, __id5 != 0 ? cityId : 0,
                __ID_gender, entity.getGender(),
                0, 0);
        entity.setWorkerId(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<WorkerPerson> {
        @Override
        public Cursor<WorkerPerson> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new WorkerPersonCursor(tx, cursorHandle, boxStore);
        }
    }
}
