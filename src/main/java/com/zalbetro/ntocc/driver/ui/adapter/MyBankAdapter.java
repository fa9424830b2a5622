/*
 * Binds bank cards with the bank name and the first and last four digits of the account. The
 * default and delete buttons report back through IButtonControl with an action code and the card
 * bean.
 */
package com.zalbetro.ntocc.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zalbetro.ntocc.driver.R;
import com.zalbetro.ntocc.driver.service.bean2.BankList;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyBankAdapter extends HelperRecyclerViewAdapter<BankList.ListBean> {
    private Context context;
    private IButtonControl iButtonControl;

    public MyBankAdapter(Context context, IButtonControl iButtonControl) {
        super(context, R.layout.adapter_my_bank_item);
        this.context = context;
        this.iButtonControl = iButtonControl;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, BankList.ListBean item) {
        viewHolder.setText(R.id.bank_bankName, item.getBankName());
        // Only the first four and last four characters are shown: "6222020200001234" gives "6222"
        // and "1234". Numbers shorter than four characters throw StringIndexOutOfBoundsException.
        viewHolder.setText(R.id.bank_numberStart, item.getAccountNumber().substring(0, 4));
        viewHolder.setText(R.id.bank_numberEnd, item.getAccountNumber().substring(item.getAccountNumber().length() - 4, item.getAccountNumber().length()));

        (viewHolder.getView(R.id.bank_default)).setOnClickListener(new ButtonListen(1, item));
        (viewHolder.getView(R.id.bank_del)).setOnClickListener(new ButtonListen(2, item));

    }

    /**
     * Despite its name, position holds the action code, not the row index: 1 for the default
     * button and 2 for delete.
     */
    private class ButtonListen implements View.OnClickListener {
        int position;
        BankList.ListBean mBank;

        public ButtonListen(int position, BankList.ListBean mBank) {
            this.position = position;
            this.mBank = mBank;
        }

        @Override
        public void onClick(View view) {
            iButtonControl.getPosition(position, mBank);
        }
    }

    /**
     * Host callback that receives the action code and the bank card that was tapped.
     */
    public interface IButtonControl {
        void getPosition(int position, BankList.ListBean mBank);
    }

}
