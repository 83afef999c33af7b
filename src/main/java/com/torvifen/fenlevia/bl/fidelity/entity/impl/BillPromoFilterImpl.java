/*
 * Filter for bill promos. It holds nine optional string-array criteria (id, idBill,
 * idCustomerDevice, idCustomer, fidelitySystem, idBillPromo, idPromo, idCommunication,
 * idFidelityAccount) plus an Integer order. Each criterion is set through a chained setter or
 * through JSON, with one JSONElement mapping repeated on each getter and setter pair. As a
 * Parcelable, each array is written as its length, or -1 for null, followed by its elements, and
 * order is written last through writeValue. createFromParcel must read in exactly the
 * writeToParcel sequence: id, idBillPromo, idBill, idPromo, idCommunication, fidelitySystem,
 * idCustomerDevice, idCustomer, idFidelityAccount, order. That sequence differs from the
 * declaration order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.BillPromoFilter;

import org.daltelin.framework.serialization.JSONElement;

public class BillPromoFilterImpl implements BillPromoFilter
{

    public BillPromoFilterImpl()
    {
    }

    // Used by CREATOR when restoring from a Parcel
    public BillPromoFilterImpl(int i)
    {
    }

    /**
     * The arrays are stored by reference, not copied. A null array and an empty array are kept
     * apart both in memory and in the parcel.
     */
    public String[] id;

    /**
     * Each setter returns this, so several criteria can be chained on one instance.
     */
    @JSONElement(name = "id", type = String[].class)
    public BillPromoFilter setId(String[] id)
    {
        this.id = id;
        return this;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public String[] getId()
    {
        return this.id;
    }

    public String[] idBill;

    /**
     * The JSON name and type here must match the getter's annotation below.
     */
    @JSONElement(name = "idBill", type = String[].class)
    @Override
    public BillPromoFilter setIdBill(String[] idBill)
    {
        this.idBill = idBill;
        return this;
    }

    @JSONElement(name = "idBill", type = String[].class)
    @Override
    public String[] getIdBill()
    {
        return this.idBill;
    }

    public String[] idCustomerDevice;

    @JSONElement(name = "idCustomerDevice", type = String[].class)
    public BillPromoFilter setIdCustomerDevice(String[] idCustomerDevice)
    {
        this.idCustomerDevice = idCustomerDevice;
        return this;
    }

    @JSONElement(name = "idCustomerDevice", type = String[].class)
    @Override
    public String[] getIdCustomerDevice()
    {
        return this.idCustomerDevice;
    }

    public String[] idCustomer;

    @JSONElement(name = "idCustomer", type = String[].class)
    public BillPromoFilter setIdCustomer(String[] idCustomer)
    {
        this.idCustomer = idCustomer;
        return this;
    }

    /**
     * The getter repeats the setter's mapping exactly, like every other pair in this class.
     */
    @JSONElement(name = "idCustomer", type = String[].class)
    public String[] getIdCustomer()
    {
        return this.idCustomer;
    }

    public String[] fidelitySystem;

    @JSONElement(name = "fidelitySystem", type = String[].class)
    public BillPromoFilter setFidelitySystem(String[] fidelitySystem)
    {
        this.fidelitySystem = fidelitySystem;
        return this;
    }

    @JSONElement(name = "fidelitySystem", type = String[].class)
    @Override
    public String[] getFidelitySystem()
    {
        return this.fidelitySystem;
    }

    public String[] idBillPromo;

    @JSONElement(name = "idBillPromo", type = String[].class)
    public BillPromoFilter setIdBillPromo(String[] idBillPromo)
    {
        this.idBillPromo = idBillPromo;
        return this;
    }

    @JSONElement(name = "idBillPromo", type = String[].class)
    public String[] getIdBillPromo()
    {
        return this.idBillPromo;
    }

    public String[] idPromo;

    @JSONElement(name = "idPromo", type = String[].class)
    public BillPromoFilter setIdPromo(String[] idPromo)
    {
        this.idPromo = idPromo;
        return this;
    }

    @JSONElement(name = "idPromo", type = String[].class)
    @Override
    public String[] getIdPromo()
    {
        return this.idPromo;
    }

    public String[] idCommunication;

    @JSONElement(name = "idCommunication", type = String[].class)
    public BillPromoFilter setIdCommunication(String[] idCommunication)
    {
        this.idCommunication = idCommunication;
        return this;
    }

    @JSONElement(name = "idCommunication", type = String[].class)
    @Override
    public String[] getIdCommunication()
    {
        return this.idCommunication;
    }

    public String[] idFidelityAccount;

    @JSONElement(name = "idFidelityAccount", type = String[].class)
    public BillPromoFilter setIdFidelityAccount(String[] idFidelityAccount)
    {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type = String[].class)
    @Override
    public String[] getIdFidelityAccount()
    {
        return this.idFidelityAccount;
    }

    /**
     * order is an Integer, so it can be null. It is the only field that is not an array, and it is
     * parcelled with writeValue instead of a size prefix.
     */
    public Integer order;

    @JSONElement(name = "order", type = Integer.class)
    public BillPromoFilter setOrder(Integer order)
    {
        this.order = order;
        return this;
    }

    @JSONElement(name = "order", type = Integer.class)
    public Integer getOrder()
    {
        return order;
    }

    @Override
    public final int describeContents()
    {
        // 0 means no file descriptors are included in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // For example, id = {"7","9"} writes 2, "7", "9"; id = {} writes only 0; id = null writes
        // only -1. The reader uses that first int to know how many values follow, so each block
        // must write exactly as many elements as its prefix says.
        if (id != null)
        {
            dest.writeInt(id.length);
            for (String param3 : id)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // idBillPromo is written second although it is declared later. The reader expects it in
        // this position.
        if (idBillPromo != null)
        {
            dest.writeInt(idBillPromo.length);
            for (String param3 : idBillPromo)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idBill != null)
        {
            dest.writeInt(idBill.length);
            for (String param3 : idBill)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idPromo != null)
        {
            dest.writeInt(idPromo.length);
            for (String param3 : idPromo)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idCommunication != null)
        {
            dest.writeInt(idCommunication.length);
            for (String param3 : idCommunication)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // fidelitySystem comes sixth here, after idCommunication, and the reader uses the same
        // position.
        if (fidelitySystem != null)
        {
            dest.writeInt(fidelitySystem.length);
            for (String param3 : fidelitySystem)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idCustomerDevice != null)
        {
            dest.writeInt(idCustomerDevice.length);
            for (String param3 : idCustomerDevice)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idCustomer != null)
        {
            dest.writeInt(idCustomer.length);
            for (String param3 : idCustomer)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // idFidelityAccount is the last array, directly before order.
        if (idFidelityAccount != null)
        {
            dest.writeInt(idFidelityAccount.length);
            for (String param3 : idFidelityAccount)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // writeValue tags the value, so a null order reads back as null rather than 0.
        dest.writeValue(order);
    }

    public static final Parcelable.Creator<BillPromoFilter> CREATOR = new Parcelable.Creator()
                                                                         {
        public BillPromoFilter createFromParcel(Parcel in)
        {
            // Every array field starts null and is assigned only when its prefix is 0 or more, so
            // a -1 prefix leaves it null.
            BillPromoFilterImpl p = new BillPromoFilterImpl(0);

            // The parcel is consumed strictly in sequence. Adding, dropping or reordering a block
            // here without the same change in writeToParcel misaligns every read after it.
            int id$size = in.readInt();
            if (id$size >= 0)
            {
                p.id = new String[id$size];
                for (int i = 0; i < id$size; i++)
                {
                    p.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // idBillPromo is second, matching writeToParcel.
            int idBillPromo$size = in.readInt();
            if (idBillPromo$size >= 0)
            {
                p.idBillPromo = new String[idBillPromo$size];
                for (int i = 0; i < idBillPromo$size; i++)
                {
                    p.idBillPromo[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idBill$size = in.readInt();
            if (idBill$size >= 0)
            {
                p.idBill = new String[idBill$size];
                for (int i = 0; i < idBill$size; i++)
                {
                    p.idBill[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idPromo$size = in.readInt();
            if (idPromo$size >= 0)
            {
                p.idPromo = new String[idPromo$size];
                for (int i = 0; i < idPromo$size; i++)
                {
                    p.idPromo[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idCommunication$size = in.readInt();
            if (idCommunication$size >= 0)
            {
                p.idCommunication = new String[idCommunication$size];
                for (int i = 0; i < idCommunication$size; i++)
                {
                    p.idCommunication[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int fidelitySystem$size = in.readInt();
            if (fidelitySystem$size >= 0)
            {
                p.fidelitySystem = new String[fidelitySystem$size];
                for (int i = 0; i < fidelitySystem$size; i++)
                {
                    p.fidelitySystem[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idCustomerDevice$size = in.readInt();
            if (idCustomerDevice$size >= 0)
            {
                p.idCustomerDevice = new String[idCustomerDevice$size];
                for (int i = 0; i < idCustomerDevice$size; i++)
                {
                    p.idCustomerDevice[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // idCustomer is eighth, after idCustomerDevice, matching the writer.
            int idCustomer$size = in.readInt();
            if (idCustomer$size >= 0)
            {
                p.idCustomer = new String[idCustomer$size];
                for (int i = 0; i < idCustomer$size; i++)
                {
                    p.idCustomer[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idFidelityAccount$size = in.readInt();
            if (idFidelityAccount$size >= 0)
            {
                p.idFidelityAccount = new String[idFidelityAccount$size];
                for (int i = 0; i < idFidelityAccount$size; i++)
                {
                    p.idFidelityAccount[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // order is read last, after all nine arrays. The cast accepts null.
            p.order = (Integer) in.readValue(Integer.class.getClassLoader());

            return p;
        }

        @Override
        public BillPromoFilter[] newArray(int i)
        {
            // The new array holds nulls until the caller fills it.
            return new BillPromoFilter[i];
        }

    };
}
